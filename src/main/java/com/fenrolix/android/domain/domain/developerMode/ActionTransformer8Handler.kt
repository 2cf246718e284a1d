/*
 * Turns a GetDailyCheckInDataAction into a cold flow that runs getDailyCheckInDataBody with the
 * processor and the action. Any exception is printed together with the action and ends the flow
 * without rethrowing.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ActionTransformer8Handler(private val processor: DeveloperModeActionProcessor) {
    fun handle(action: com.fenrolix.android.kotlinRedux.Action): Flow<Action> {
        // The cast happens eagerly in handle, so a mismatched action throws ClassCastException to
        // the caller rather than into the catch below.
        val gdAction = action as GetDailyCheckInDataAction
        return flow { getDailyCheckInDataBody(_processor = this@ActionTransformer8Handler.processor, action = gdAction) }
            .catch { throwable ->
                println("[Redux] Uncaught exception: $throwable while processing $action")
            }
    }
}
