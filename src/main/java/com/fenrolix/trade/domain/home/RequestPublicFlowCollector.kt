/*
 * Emits one action that carries the websocket's pSwapMapFlow and spotMapFlow table flows and its
 * two new-listing event flows, handing over the flows themselves rather than values read from
 * them.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.emitTradeHomePublicFlowAction(
    webSocketDataSource: WebSocketDataSource
) {
    // None of the flows is collected here, so this single emit returns without waiting on
    // websocket data.
    emit(
        ResponseTradeHomePublicFlowAction(
            webSocketDataSource.table.pSwapMapFlow,
            webSocketDataSource.table.spotMapFlow,
            webSocketDataSource.event.newListingPSwapFlow,
            webSocketDataSource.event.newListingSpotFlow
        )
    )
}
