/*
 * Filters incoming actions to public flow requests. For each one, it merges in a flow built around
 * emitTradeHomePublicFlowAction with the web socket data source. Failures inside that flow are
 * handed to catchAndHandleThrowable with emitPublicFlowError.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class TradeHomePublicFlowTransformer(
    private val webSocketDataSource: WebSocketDataSource,
) : Function1<Flow<Action>, Flow<Action>> {
    /**
     * PublicFlowFilterFlow admits only RequestTradeHomePublicFlowAction values, so the cast below
     * cannot fail.
     */
    override fun invoke(upstream: Flow<Action>): Flow<Action> =
        PublicFlowFilterFlow(upstream).flatMapMerge { action ->
            action as RequestTradeHomePublicFlowAction
            // Whatever escapes catchAndHandleThrowable is printed, ending only this
            // inner flow, not the merged stream.
            flow<Action> {
                // This is called inside the flow builder, so it runs only when the merged stream
                // collects this inner flow.
                emitTradeHomePublicFlowAction(webSocketDataSource)
            }.catchAndHandleThrowable { emitPublicFlowError(it) }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
}
