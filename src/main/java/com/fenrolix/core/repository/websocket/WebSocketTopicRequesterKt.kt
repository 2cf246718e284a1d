/*
 * Provides two shared requester singletons with fixed identifiers. Topics subscribed through
 * either one can later be released together with unsubscribeAll.
 */
@file:JvmName("WebSocketTopicRequesterKt")

package com.fenrolix.core.repository.websocket

val assetWebSocketTopicRequester = object : WebSocketTopicRequester {
    override val identifier: String = "AssetViewModel"
}

val earnWebSocketTopicRequester = object : WebSocketTopicRequester {
    override val identifier: String = "EarnViewModel"
}
