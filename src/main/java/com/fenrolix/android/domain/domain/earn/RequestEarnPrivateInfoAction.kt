/*
 * Earn action holding a WebSocket requester; the reducer returns the state unchanged.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

internal data class RequestEarnPrivateInfoAction(
    val requester: WebSocketTopicRequester
) : EarnAction()
