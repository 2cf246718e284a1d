/*
 * Turns one connect-with-login action into a cold flow whose emissions come from the processor
 * writing into the flow's collector; upstream exceptions are printed and swallowed, so the flow
 * completes normally.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ConnectWebSocketWithLoginTransform(
    val processor: NetworkActionProcessor
) : (Action) -> Flow<Action> {
    override fun invoke(action: Action): Flow<Action> {
        // This cast runs eagerly in invoke, outside catch, so a wrong action type throws to the
        // caller.
        action as ConnectWebSocketWithLoginAction
        return flow<Action> {
            processor.connectWebSocketWithLoginActionFlow(this, action)
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
