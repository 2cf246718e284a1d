/*
 * Keeps only public symbol requests from an action flow, then concurrently merges the result flows
 * that SymbolListRequestTransformer builds for each one.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

class SymbolListActionTransformer(
    private val webSocketDataSource: WebSocketDataSource
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
       // The cast holds because only RequestSymbolsPublicFlowAction gets through the filter.
       return SymbolListActionFlow(flow).flatMapMerge { SymbolListRequestTransformer(webSocketDataSource)(it as Action) }
    }
}
