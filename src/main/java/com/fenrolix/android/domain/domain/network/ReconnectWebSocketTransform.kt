/*
 * Builds a cold reconnect flow from the processor; any exception it throws is printed and
 * swallowed, so the flow ends quietly.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ReconnectWebSocketTransform(val processor: NetworkActionProcessor) : (Action) -> Flow<Action> {
    override fun invoke(action: Action): Flow<Action> {
        // The action is only type-checked and used in the log message; the processor call receives
        // no action.
        action as ReconnectToPublicWebSocketAction
        return flow<Action> {
            processor.reconnectWebSocketFlow(this)
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
