/*
 * A CloseAction bundling a topic requester, position id, symbol, user and two flags for a position
 * info request; reconnect defaults to false.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class RequestPositionInfoAction(
    val requester: WebSocketTopicRequester,
    val positionId: String,
    val symbol: String,
    val isFromOrder: Boolean,
    val reconnect: Boolean = false,
    val user: UserVO
) : CloseAction()
