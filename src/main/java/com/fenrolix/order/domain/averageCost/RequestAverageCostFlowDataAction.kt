/*
 * Action asking for average-cost flow data for a symbol and currency, via a websocket topic
 * requester.
 */
package com.fenrolix.order.domain.averageCost

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class RequestAverageCostFlowDataAction(
    val symbol: String,
    val currency: String,
    val averageCost: String,
    val requester: WebSocketTopicRequester,
    val reconnect: Boolean = false,
): AverageCostAction()
