/*
 * Asks for instant-flip data for one position, given by id and symbol, with the user and a
 * websocket topic requester.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class RequestInstantFlipDataFlowAction(
    val pSwapDetailRequester: WebSocketTopicRequester,
    val positionId: String,
    val symbol: String,
    val user: UserVO,
) : InstantFlipAction()
