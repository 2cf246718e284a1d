/*
 * Emits one action carrying the websocket table's position, wallet and pending-order map flows, so
 * downstream consumers receive the flows themselves rather than their current values.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.emitPrivateFlow(
    webSocketDataSource: WebSocketDataSource
) {
    emit(
        value = ResponseTradeHomePrivateFlowAction(
            positions = webSocketDataSource.table.positionMapFlow,
            wallets = webSocketDataSource.table.walletMapFlow,
            pendingOrders = webSocketDataSource.table.pendingOrderMapFlow,
        )
    )
}
