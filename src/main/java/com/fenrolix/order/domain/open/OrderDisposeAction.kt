/*
 * Order action whose only payload is a websocket topic requester.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

internal data class OrderDisposeAction(
    val requester: WebSocketTopicRequester
) : OrderAction()
