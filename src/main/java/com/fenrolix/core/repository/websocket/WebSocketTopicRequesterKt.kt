@file:JvmName("WebSocketTopicRequesterKt")

package com.fenrolix.core.repository.websocket

/**
 * These are shared singletons, so every use passes the same fixed identifier.
 */
val AssetWebSocketTopicRequester = object : WebSocketTopicRequester {
    override val identifier: String = "AssetViewModel"
}

val EarnWebSocketTopicRequester = object : WebSocketTopicRequester {
    override val identifier: String = "EarnViewModel"
}
