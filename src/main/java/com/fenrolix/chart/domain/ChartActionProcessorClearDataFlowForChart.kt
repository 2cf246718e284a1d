/*
 * Cancels the chart's swap detail, spot detail and ticker subscriptions on the websocket
 * repository for one requester and symbol.
 */
package com.fenrolix.chart.domain

import com.fenrolix.core.repository.websocket.WebSocketRepository

internal suspend fun unsubscribeChartDataFlows(
    webSocketRepository: WebSocketRepository,
    action: ChartDisposeAction
) {
    with(webSocketRepository) {
        // All three are unsubscribed regardless of the symbol's product type.
        pSwapDetailSubscriber.unsubscribeMessage(action.requester, action.symbol)
        spotDetailSubscriber.unsubscribeMessage(action.requester, action.symbol)
        tickerSubscriber.unsubscribeMessage(action.requester, action.symbol)
    }
}
