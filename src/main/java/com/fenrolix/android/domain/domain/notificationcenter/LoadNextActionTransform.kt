/*
 * Turns a load-next action into a cold flow that calls handleLoadNext only when it is collected.
 * HTTP errors go through the processor's catchHttpError, whose handler calls onLoadNextError. Any
 * other exception is printed, so the returned flow completes instead of failing.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoadNextActionTransform(
    private val processor: NotificationCenterActionProcessor,
    private val notificationCenterRepository: NotificationCenterRepository
) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        // The cast runs when invoke is called, before any flow exists, so a wrong action type
        // throws to the caller and is not logged by the catch below.
        val loadNextAction = action as NotificationCenterLoadNextAction
        return flow<Action> {
            handleLoadNext(processor, notificationCenterRepository, loadNextAction)
        }.let { innerFlow ->
            with(processor) {
                innerFlow.catchHttpError { onLoadNextError(processor, it) }
            }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
