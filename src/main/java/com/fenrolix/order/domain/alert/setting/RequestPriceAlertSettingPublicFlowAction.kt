/*
 * Bundles a WebSocketTopicRequester with a symbol string into one PriceAlertSettingAction,
 * compared by value as a data class.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class RequestPriceAlertSettingPublicFlowAction(val requester: WebSocketTopicRequester, val symbol: String): PriceAlertSettingAction()
