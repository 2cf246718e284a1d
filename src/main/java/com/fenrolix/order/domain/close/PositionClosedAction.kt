/*
 * A CloseAction reporting that the position for one symbol closed, carrying its websocket topic
 * requester.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class PositionClosedAction(
    val requester: WebSocketTopicRequester,
    val symbol: String,
) : CloseAction()
