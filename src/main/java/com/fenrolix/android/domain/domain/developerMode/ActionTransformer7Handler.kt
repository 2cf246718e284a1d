/*
 * Turns a GetTestAccountAction into a cold flow that runs getTestAccountActionBody with the
 * processor. Errors go first to catchAndHandleThrowable with getTestAccountActionErrorHandler, and
 * anything that still escapes is printed and ends the flow without rethrowing.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ActionTransformer7Handler(private val processor: DeveloperModeActionProcessor) {
    fun handle(action: com.fenrolix.android.kotlinRedux.Action): Flow<Action> {
        // The cast runs when handle is called, not when the flow is collected, so a wrong action
        // type throws here and is not seen by either catch operator below.
        val gestAction = action as GetTestAccountAction
        return flow { getTestAccountActionBody(this@ActionTransformer7Handler.processor) }
            .catchAndHandleThrowable { getTestAccountActionErrorHandler(it) }
            .catch { throwable ->
                println("[Redux] Uncaught exception: $throwable while processing $action")
            }
    }
}
