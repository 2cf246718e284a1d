/*
 * Network action announcing an established WebSocket. NetworkReducer copies its four fields into
 * WebSocketConnectedState, but this class's generated equality also compares the flow fields,
 * whereas the state compares only isLogin.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant

data class WebSocketConnectionSuccessAction(
    val isLogin: Boolean = false,
    val connectionStatus: Flow<WebSocketConnectionStatus>,
    val receivedTimeByWebSocketTopic: Flow<Map<String, Instant>>,
    val connectedOption: StateFlow<ConnectOption?>
) : NetworkAction()
