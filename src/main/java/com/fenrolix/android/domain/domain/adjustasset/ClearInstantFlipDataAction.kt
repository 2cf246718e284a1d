/*
 * Instant-flip action pairing a symbol with the websocket topic requester it concerns.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class ClearInstantFlipDataAction(
    val pSwapDetailRequester: WebSocketTopicRequester,
    val symbol: String
): InstantFlipAction()
