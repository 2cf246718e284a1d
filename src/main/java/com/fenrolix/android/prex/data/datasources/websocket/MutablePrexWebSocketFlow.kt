/*
 * Write side of the socket flow: producers push raw messages and connection status through the
 * emit methods, while the scope is exposed for work done after receiving.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.data.datasources.websocket.response.Publishment
import kotlinx.coroutines.CoroutineScope

interface MutablePrexWebSocketFlow : PrexWebSocketFlow {

    /**
     * [scope] - WebSocketFlow를 수신한 후 사용할 [CoroutineScope]입니다.
     */
    val scope : CoroutineScope

    /**
     * WebSocket 메시지를 송신합니다.
     */
    fun emitMessage(message: String)

    /**
     * WebSocketConnectionStatus를 송신합니다.
     */
    fun emitConnectionStatus(status : WebSocketConnectionStatus)

    companion object {
        // The empty Publishment is serialized once with the shared gson, for use as a blank
        // message value.
        val EMPTY_MESSAGE = gson.toJson(Publishment.empty)
    }
}
