/*
 * Collects a WebSocket connection status flow with WebSocketConnectionStatusCollector, suspending
 * until that flow completes or the calling coroutine is cancelled.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import kotlinx.coroutines.flow.Flow

private suspend inline fun MainViewModel.listenWebSocketStatusCancelAndRegister(
    connectionStatus: Flow<WebSocketConnectionStatus>,
) {
    connectionStatus.collect(WebSocketConnectionStatusCollector(this))
}
