/*
 * Adds reconnect helpers on WebSocketConnector. Both disconnect with the default close code before
 * connecting. reconnectWebSocket always reconnects as Public.
 */
@file:JvmName("WebSocketConnectorKt")

package com.fenrolix.core.repository.websocket

import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.core.Logger
import com.fenrolix.core.getLogTag

suspend fun WebSocketConnector.reconnectWebSocket(): Boolean {
    disconnectWebSocket()
    return connectWebSocket(ConnectOption.Public)
}

suspend fun WebSocketConnector.connectPrivateWebSocket(): Boolean {
    if (connectedOption.value == ConnectOption.Private) {
        Logger.i(
            "WebSocket",
            "${getLogTag()} already connected with Private",
            category = "Connect"
        )

        Logger.d(
            "WebSocket",
            "[Connect] already connected",
        )

        return true
    }

    // Any other current option, including null, is disconnected first. The Boolean from
    // disconnectWebSocket is ignored, so the caller only sees the connect result.
    disconnectWebSocket()
    return connectWebSocket(ConnectOption.Private)
}
