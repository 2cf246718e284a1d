/*
 * Reconnects the WebSocket and reports the outcome as an action. On success it emits a
 * connection-success action built from the repository's current state and from whether auth
 * cookies exist. On failure it passes the repository's last status to the shared network-failure
 * handler.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.getLogTag
import com.fenrolix.core.repository.websocket.reconnectWebSocket
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NetworkActionProcessor.reconnectWebSocketFlow(
    collector: FlowCollector<Action>
) {
    val logTag = getLogTag()
    Logger.i(
        "WebSocket",
        "$logTag request reconnectWebSocket",
        null,
        "Connect"
    )
    if (webSocketRepository.reconnectWebSocket()) {
        Logger.i(
            "WebSocket",
            "$logTag reconnectWebSocket success",
            null,
            "Connect"
        )
        // These fields are read after the reconnect returns, so they describe the new connection.
        collector.emit(
            WebSocketConnectionSuccessAction(
                isLogin = cookieHelper.hasAuthCookies(),
                connectionStatus = webSocketRepository.connectionStatus,
                receivedTimeByWebSocketTopic = webSocketRepository.timeRecorder.receivedTimeByTopic,
                connectedOption = webSocketRepository.connectedOption,
            )
        )
    } else {
        Logger.w(
            "WebSocket",
            "$logTag reconnectWebSocket failed",
            null,
            "Connect"
        )
        // lastStatus is read after the failed attempt, so it reflects that attempt's result.
        collector.processNetworkConnectionFailure(
            webSocketRepository.lastStatus,
        )
    }
}
