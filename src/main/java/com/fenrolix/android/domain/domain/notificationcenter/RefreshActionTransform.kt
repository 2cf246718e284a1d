/*
 * Turns a refresh action into a cold flow. On each collection it first emits
 * NotificationCenterRefreshStartedAction, then runs collectRefresh with the repository and shared
 * preferences. Errors go through the processor's catchHttpError with catchForce set and an empty
 * handler. Anything still thrown is printed, so the flow ends quietly.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class RefreshActionTransform(
    private val processor: NotificationCenterActionProcessor,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        // Only refresh actions are routed to this transform
        action as NotificationCenterRefreshAction
        return flow<Action> {
            // The flow's own collector is passed as this, so collectRefresh emits its actions into
            // this same flow after the started action.
            collectRefresh(processor, this, action, notificationCenterRepository, sharedPreferenceHelper)
        }.onStart {
            emit(NotificationCenterRefreshStartedAction)
        }.let { innerFlow ->
            with(processor) {
                innerFlow.catchHttpError(catchForce = true) { }
            }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
