/*
 * Turns one load-previous action into a cold flow. handleLoadPrev runs only when the flow is
 * collected. HTTP errors go to onLoadPrevError with the processor, and LoadPrevErrorLogger prints
 * any other exception, ending the flow.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class LoadPrevHandler(
    private val processor: NotificationCenterActionProcessor,
    private val repository: NotificationCenterRepository,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // Other action types throw ClassCastException here, outside both catches.
        action as NotificationCenterLoadPrevAction
        return with(processor) {
            flow<Action> { handleLoadPrev(processor = processor, action = action, repository = repository) }
                .catchHttpError { onLoadPrevError(processor, it) }
        }.catch { e -> LoadPrevErrorLogger(action).invoke(this, e) }
    }
}
