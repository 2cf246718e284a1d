/*
 * Network state that NetworkReducer builds field for field from a
 * WebSocketConnectionSuccessAction. It holds live flows rather than snapshots, so connection
 * status, per-topic receive times and the connected option are read by collecting them after the
 * state is observed.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant

data class WebSocketConnectedState(
    val isLogin: Boolean = false,
    val connectionStatus: Flow<WebSocketConnectionStatus>,
    val receivedTimeByWebSocketTopic: Flow<Map<String, Instant>>,
    val connectedOption: StateFlow<ConnectOption?>
) : NetworkState() {

    // Only isLogin takes part in equality; the flows are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as WebSocketConnectedState
        return isLogin == other.isLogin
    }

    /**
     * The hash uses only isLogin, matching equals, so equal states always share a hash code.
     */
    override fun hashCode(): Int = isLogin.hashCode()
}
