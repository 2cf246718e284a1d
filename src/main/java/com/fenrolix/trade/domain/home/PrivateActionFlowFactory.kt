/*
 * Turns one action into a cold flow that runs emitPrivateFlow on the web socket source, passes
 * errors to emitPrivateFlowError, and finally logs anything left.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PrivateActionFlowFactory(
    private val webSocketDataSource: WebSocketDataSource
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        return flow<Action> { emitPrivateFlow(webSocketDataSource) }
            .catchAndHandleThrowable { emitPrivateFlowError(it) }
            .catch(PrivateActionErrorLogger(action))
    }

}
