/*
 * Emits one ResponseListingHubPublicFlowAction carrying four flows from the websocket data source:
 * the table's pSwap and spot maps and the event's new-listing pSwap and spot flows.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseListingHubPublicFlowAction>.requestPublicFlow(
    webSocketDataSource: WebSocketDataSource
) {
    // The flows are passed along without being collected here, in the order the action's
    // constructor expects.
    emit(
        ResponseListingHubPublicFlowAction(
            webSocketDataSource.table.pSwapMapFlow,
            webSocketDataSource.table.spotMapFlow,
            webSocketDataSource.event.newListingPSwapFlow,
            webSocketDataSource.event.newListingSpotFlow
        )
    )
}
