/*
 * Wraps a WebSocketTopicRequester in an AssetAction data class.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class AssetDisposeAction(
    val requester: WebSocketTopicRequester
): AssetAction()
