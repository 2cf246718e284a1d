/*
 * Exposes when WebSocket messages arrived: one overall timestamp record, plus a StateFlow mapping
 * each topic string to its latest Instant.
 */
package com.fenrolix.core.repository.websocket

import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant

interface PrexWebSocketTimeRecorder {
    val receivedTimeStamp: WebSocketTimestampVO
    val receivedTimeByTopic: StateFlow<Map<String, Instant>>
}
