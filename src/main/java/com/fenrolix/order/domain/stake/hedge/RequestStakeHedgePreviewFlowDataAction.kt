/*
 * Pairs a symbol with a WebSocket topic requester as a StakeHedgeAction; reconnect is false unless
 * the caller passes it.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

internal data class RequestStakeHedgePreviewFlowDataAction(
    val symbol: String,
    val requester: WebSocketTopicRequester,
    val reconnect: Boolean = false
) : StakeHedgeAction()
