/*
 * Handles a disconnect action. It logs the request, asks the WebSocket repository to disconnect
 * and logs whether that worked, then emits a disconnection-success action that carries the
 * action's code.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.getLogTag
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NetworkActionProcessor.disconnectWebSocketFlow(
    collector: FlowCollector<Action>,
    action: DisconnectWebSocketAction
) {
    val logTag = getLogTag()
    val code = action.code
    Logger.i(
        "WebSocket",
        "$logTag request disconnectWebSocket($code)",
        null,
        "Disconnect"
    )
    // The boolean result only picks the log level and message. It does not change what is emitted.
    if (webSocketRepository.disconnectWebSocket())
        Logger.i(
            "WebSocket",
            "$logTag disconnectWebSocket($code) success",
            null,
            "Disconnect"
        )
    else
        Logger.w(
            "WebSocket",
            "$logTag disconnectWebSocket($code) failed",
            null,
            "Disconnect"
        )
    // This is emitted even when the disconnect failed, so downstream state treats the socket as
    // closed.
    collector.emit(
        WebSocketDisconnectionSuccessAction(action.code)
    )
}
