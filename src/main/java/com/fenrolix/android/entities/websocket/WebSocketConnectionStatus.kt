/*
 * Models the connection lifecycle as four states, where only the disconnect states carry data such
 * as a close code.
 */
package com.fenrolix.android.entities.websocket

sealed class WebSocketConnectionStatus {
    data object Connected : WebSocketConnectionStatus()
    data object Connecting : WebSocketConnectionStatus()
    data class Disconnecting(val code: Int = 0) : WebSocketConnectionStatus()
    /**
     * Every field has a default, so Disconnected() alone means code 0 with reconnect not skipped.
     */
    data class Disconnected(
        val code: Int = 0,
        val skipReconnect: Boolean = false,
        val byOnFailure: Boolean = false,
        val message: String? = null,
    ) : WebSocketConnectionStatus()
}
