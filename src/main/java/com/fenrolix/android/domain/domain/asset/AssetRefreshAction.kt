/*
 * Action with a WebSocket topic requester, the user and a spot-only flag that defaults to false;
 * AssetReducer leaves the state unchanged for it.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class AssetRefreshAction(
    val requester: WebSocketTopicRequester,
    val user: UserVO,
    val isSpotOnlyRegulation: Boolean = false
) : AssetAction()
