/*
 * Bundles a WebSocket topic requester and a symbol into one StakeHedgeAction value.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

internal data class DisposeStakeHedgePreviewFlowDataAction(
    val requester: WebSocketTopicRequester,
    val symbol: String
) : StakeHedgeAction()
