/*
 * Builds a cold flow per disconnect action in which the processor emits any resulting actions;
 * exceptions are printed and swallowed, so collectors see normal completion.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DisconnectWebSocketTransform(
    private val processor: NetworkActionProcessor
) : (Action) -> Flow<Action> {
    override fun invoke(action: Action): Flow<Action> {
        // Cast happens before the flow exists, so a mismatched action fails here rather than being
        // logged.
        action as DisconnectWebSocketAction
        return flow<Action> {
            processor.disconnectWebSocketFlow(this, action)
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
