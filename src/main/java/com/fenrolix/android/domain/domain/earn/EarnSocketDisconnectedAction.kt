/*
 * Earn action carrying a WebSocket topic requester; the reducer returns the state unchanged.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class EarnSocketDisconnectedAction(
    val requester: WebSocketTopicRequester
) : EarnAction()
