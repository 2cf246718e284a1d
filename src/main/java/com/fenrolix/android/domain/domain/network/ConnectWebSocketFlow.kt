/*
 * Opens the WebSocket as private when auth cookies are present and as public otherwise, then
 * reports the outcome as an action. On success it emits WebSocketConnectionSuccessAction, built
 * from the repository's state after connecting. On failure it passes the repository's last status
 * to processNetworkConnectionFailure.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.getLogTag
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NetworkActionProcessor.connectWebSocketFlow(
    flowCollector: FlowCollector<Action>
) {
    val isLogin = cookieHelper.hasAuthCookies()
    // The login flag chosen here also goes into the success action, so the reported login state
    // matches the option that was requested.
    val connectOption = if (isLogin) ConnectOption.Private else ConnectOption.Public
    Logger.i("WebSocket", "${this.getLogTag()} request connectWebSocket($connectOption)", null, "Connect")
    val result = webSocketRepository.connectWebSocket(connectOption)
    if (result) {
        Logger.i("WebSocket", "${this.getLogTag()} connectWebSocket($connectOption) success", null, "Connect")
        flowCollector.emit(
            WebSocketConnectionSuccessAction(
                isLogin,
                webSocketRepository.connectionStatus,
                webSocketRepository.timeRecorder.receivedTimeByTopic,
                webSocketRepository.connectedOption
            )
        )
    } else {
        Logger.w("WebSocket", "${this.getLogTag()} connectWebSocket($connectOption) failed", null, "Connect")
        val lastStatus = webSocketRepository.lastStatus
        flowCollector.processNetworkConnectionFailure(lastStatus)
    }
}
