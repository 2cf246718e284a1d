/*
 * Action holding the websocket requester and symbol whose add-position flow data should be
 * released.
 */
package com.fenrolix.order.domain.addposition

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class DisposeAddPositionFlowDataAction(
    val requester: WebSocketTopicRequester,
    val symbol: String,
): AddPositionAction()
