/*
 * Emits one response action that bundles the websocket source's pSwap and spot map flows from its
 * table, along with its new-listing flows from its event side.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun requestPublicFlow(
    webSocketDataSource: WebSocketDataSource,
    collector: FlowCollector<ResponseAllSelectionsPublicFlowAction>,
) {
    // The flows are passed as they are, not collected, so whoever receives the action collects
    // their updates later.
    collector.emit(
        ResponseAllSelectionsPublicFlowAction(
            pSwaps = webSocketDataSource.table.pSwapMapFlow,
            spots = webSocketDataSource.table.spotMapFlow,
            newlyAddedPSwap = webSocketDataSource.event.newListingPSwapFlow,
            newlyAddedSpot = webSocketDataSource.event.newListingSpotFlow,
        )
    )
}
