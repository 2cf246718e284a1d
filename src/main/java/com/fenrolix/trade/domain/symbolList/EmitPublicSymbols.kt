/*
 * Emits one ResponseSymbolListPublicFlowAction built from the data source table's pSwapMapFlow,
 * which is passed on unchanged and not read here.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.core.repository.websocket.WebSocketDataSource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseSymbolListPublicFlowAction>.emitPublicSymbols(
    webSocketDataSource: WebSocketDataSource
) {
    val pSwapMapFlow = webSocketDataSource.table.pSwapMapFlow
    ResponseSymbolListPublicFlowAction(pSwapMapFlow)
        .run {
            emit(this)
        }
}
