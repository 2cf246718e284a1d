/*
 * Builds, for one websocket error action, a flow driven by WsErrorActionCollector and the
 * processor, printing any exception raised instead of propagating it.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class WsErrorActionTransform(private val processor: GlobalActionProcessor) {
    fun transform(action: Action): Flow<Action> {
        // A non-matching action throws here, outside the catch.
        val wsErrorAction = action as RequestWSErrorHandleAction
        return flow<Action> { WsErrorActionCollector(wsErrorAction, processor)(this) }
            .catch { println("[Redux] Uncaught exception: ${it} while processing $action") }
    }
}
