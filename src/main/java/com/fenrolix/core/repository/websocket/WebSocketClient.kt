/*
 * Describes the low-level socket client. It connects with a URL and a ConnectOption, sends raw
 * strings and stops with a close code. Status, incoming text and no-message signals come out as
 * shared flows. send and stop report success as a Boolean, and the last URL and option stay
 * readable as nullable StateFlows.
 */
package com.fenrolix.core.repository.websocket

import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.core.data.config.WebSocketCloseCode

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface WebSocketClient {

    val connectionStatus: SharedFlow<WebSocketConnectionStatus>
    val messageFlow: SharedFlow<String>
    val noMessageErrorFlow: SharedFlow<Unit>
    val lastConnectionStatus: WebSocketConnectionStatus
    val lastConnectedUrl: StateFlow<String?>
    val lastConnectedOption: StateFlow<ConnectOption?>

    fun connect(url: String, option: ConnectOption)
    fun retryConnect()
    fun send(message: String): Boolean
    fun stop(code: WebSocketCloseCode): Boolean
    fun setConnectionStatusAsConnecting()
    fun setConnectionStatusAsDisconnectedByTimeout()
}
