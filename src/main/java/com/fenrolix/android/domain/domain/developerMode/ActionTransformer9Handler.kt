/*
 * Turns a SetDailyCheckInDurationAction into a cold flow that runs setDailyCheckInDurationBody
 * with the action and the processor, printing and swallowing any exception it throws.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ActionTransformer9Handler(private val processor: DeveloperModeActionProcessor) {
    fun handle(action: com.fenrolix.android.kotlinRedux.Action): Flow<Action> {
        // The cast is eager, so a wrong action type fails here, outside the flow's catch.
        val sdAction = action as SetDailyCheckInDurationAction
        return flow { setDailyCheckInDurationBody(_action = sdAction, _processor = this@ActionTransformer9Handler.processor) }
            .catch { throwable ->
                println("[Redux] Uncaught exception: $throwable while processing $action")
            }
    }
}
