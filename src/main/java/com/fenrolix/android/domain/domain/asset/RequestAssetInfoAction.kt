/*
 * Asset action that asks for asset info for one user through a websocket topic requester.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

/**
 * Unless they are passed in, the section defaults to Balance and isSpotOnlyRegulation defaults to
 * false.
 */
data class RequestAssetInfoAction(
    val requester: WebSocketTopicRequester,
    val user: UserVO,
    val initialSection: AssetSectionVO = AssetSectionVO.Balance,
    val isSpotOnlyRegulation: Boolean = false,
) : AssetAction()
