/*
 * Turns one click-item action into a cold flow of follow-up actions. The processor's
 * collectClickItem runs only when the flow is collected. HTTP errors go to handleClickItemError,
 * and ClickItemErrorLogger prints any other exception, ending the flow without failing.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickItemHandler(
    private val processor: NotificationCenterActionProcessor,
    private val analyticsHelper: AnalyticsHelper,
    private val repository: NotificationCenterRepository,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // Any other action type throws ClassCastException here, before the flow is built, so the
        // catch below never sees it.
        action as NotificationCenterClickItemAction
        return with(processor) {
            flow<Action> { collectClickItem(action = action, analyticsHelper = analyticsHelper, notificationCenterActionProcessor = processor, notificationCenterRepository = repository) }
                .catchHttpError(catchForce = true) { handleClickItemError(it) }
        }.catch { e -> ClickItemErrorLogger(action).invoke(this, e) }
    }
}
