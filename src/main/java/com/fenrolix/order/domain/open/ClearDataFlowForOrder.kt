/*
 * Cancels every subscription the action's requester holds on four websocket subscribers (pSwap
 * detail, spot detail, order book and ticker), so that requester no longer receives those streams.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.core.repository.websocket.WebSocketRepository

internal suspend fun clearDataFlowForOrder(webSocketRepository: WebSocketRepository, action: OrderDisposeAction) {
    with(webSocketRepository) {
        pSwapDetailSubscriber.unsubscribeAll(action.requester)
        spotDetailSubscriber.unsubscribeAll(action.requester)
        orderBookSubscriber.unsubscribeAll(action.requester)
        tickerSubscriber.unsubscribeAll(action.requester)
    }
}
