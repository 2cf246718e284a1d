/*
 * Action to release average-cost flow data for a symbol and currency, naming the websocket topic
 * requester.
 */
package com.fenrolix.order.domain.averageCost

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class DisposeAverageCostFlowDataAction(
    val symbol: String,
    val currency: String,
    val requester: WebSocketTopicRequester,
): AverageCostAction()
