/*
 * Action asking for a chart's data flow for one product type, symbol and price type, with the
 * requester that subscribes to the websocket topics; reconnect defaults to false when omitted.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class RequestDataFlowForChartAction(
    val productType: ProductType,
    val symbol: String,
    val fromPage: String,
    val selectedPriceType: PriceType,
    val requester: WebSocketTopicRequester,
    val reconnect: Boolean = false,
): ChartAction()
