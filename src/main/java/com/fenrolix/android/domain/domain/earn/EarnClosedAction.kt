/*
 * An earn action that hands a WebSocketTopicRequester to whichever handler processes it.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class EarnClosedAction(
    val requester: WebSocketTopicRequester
) : EarnAction()
