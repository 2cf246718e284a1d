/*
 * Action asking for add-position flow data for a user, position and symbol through the given
 * websocket requester; reconnect defaults to false.
 */
package com.fenrolix.order.domain.addposition

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class RequestAddPositionFlowDataAction(
    val userId: Long,
    val positionId: String,
    val symbol: String,
    val requester: WebSocketTopicRequester,
    val reconnect: Boolean = false,
) : AddPositionAction()
