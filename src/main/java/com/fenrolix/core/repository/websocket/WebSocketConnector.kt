/*
 * Describes connecting and disconnecting the socket by ConnectOption. Status is a Flow and the
 * active option is a StateFlow. The helpers in WebSocketConnectorKt.kt read that StateFlow to skip
 * a redundant private connect.
 */
package com.fenrolix.core.repository.websocket

import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.core.data.config.WebSocketCloseCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface WebSocketConnector {
    val connectionStatus: Flow<WebSocketConnectionStatus>
    val lastStatus: WebSocketConnectionStatus
    val connectedOption: StateFlow<ConnectOption?>

    suspend fun connectWebSocket(option: ConnectOption): Boolean
    suspend fun disconnectWebSocket(code: WebSocketCloseCode = WebSocketCloseCode.CLOSE_NORMAL): Boolean
}
