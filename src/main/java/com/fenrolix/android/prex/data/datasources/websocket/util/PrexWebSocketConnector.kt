/*
 * Connects and disconnects a WebSocket through a shared client and keeps the message subscription
 * in step with the connection. Status and the connected option are read straight from the client,
 * so this class holds no connection state of its own. A mutex makes the check of the current
 * status and the switch to connecting one atomic step. The connect and disconnect work runs in the
 * injected scope while the caller suspends until it finishes.
 */
package com.fenrolix.android.prex.data.datasources.websocket.util

import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.android.entities.websocket.isConnectedOrProgress
import com.fenrolix.android.entities.websocket.isDisconnectedOrProgress
import com.fenrolix.core.data.config.WebSocketCloseCode
import com.fenrolix.core.logTag
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.websocket.WebSocketClient
import com.fenrolix.core.repository.websocket.WebSocketConnector
import com.fenrolix.core.repository.websocket.WebSocketSubscriber
import com.fenrolix.core.repository.websocket.asyncConnect
import com.fenrolix.core.repository.websocket.asyncDisconnect
import com.fenrolix.core.repository.websocket.statusLog
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PrexWebSocketConnector(
    private val webSocketUrl: String,
    private val client: WebSocketClient,
    private val subscriber: WebSocketSubscriber,
    private val appStartTTIHelper: AppStartTTIHelper,
    private val scope: CoroutineScope,
): WebSocketConnector {
    /**
     * Guards only the status check and the switch to connecting in connectWebSocket;
     * disconnectWebSocket does not take it.
     */
    private val connectMutex = Mutex()

    /**
     * Computed on every read, so it always reflects the client's current status.
     */
    override val lastStatus: WebSocketConnectionStatus
        get() = client.lastConnectionStatus
    override val connectionStatus: SharedFlow<WebSocketConnectionStatus> = client.connectionStatus
    override val connectedOption: StateFlow<ConnectOption?> = client.lastConnectedOption


    override suspend fun connectWebSocket(
        option: ConnectOption
    ): Boolean {
        // Two concurrent callers both seeing a disconnected status would both start a connection;
        // under the lock the second caller sees connecting and takes the early return.
        connectMutex.withLock {
            // 이미 연결된 경우에 대한 처리
            if (client.lastConnectionStatus.isConnectedOrProgress()) {
                PrexLog.d("WebSocket", "$logTag already connected with ${client.statusLog()}", methodName = "Connect")
                // No reconnect is attempted here: an equal option reports true, and a different
                // option reports false while the existing connection stays as it is.
                return option == client.lastConnectedOption.value
            } else {
                // Marking the status inside the lock lets any later caller see the attempt before
                // the real connection begins.
                client.setConnectionStatusAsConnecting()
            }
        }

        appStartTTIHelper.beginSocketConnection()
        // Subscribes before the connection attempt, so the subscription is already in place
        // whatever the result.
        subscriber.subscribeMessage()


        // The work runs in the injected scope (IO by default from the factory) and await passes
        // its result or thrown exception back to the caller.
        return scope.async {
            appStartTTIHelper.beginSocketAccept(webSocketUrl + option.endpoint)

            val isConnected = client.asyncConnect(
                url = webSocketUrl,
                option = option,
                appStartTTIHelper = appStartTTIHelper,
            )

            appStartTTIHelper.finishSocketAccept(success = isConnected)

            isConnected
        }.await()
    }

    override suspend fun disconnectWebSocket(code: WebSocketCloseCode): Boolean {
        // 이미 연결 해제된 경우에 대한 처리
        if (client.lastConnectionStatus.isDisconnectedOrProgress()) {
            // Returning true treats a disconnect already in progress as success, without waiting
            // for it to finish.
            PrexLog.d("WebSocket", "$logTag already disconnected with ${client.statusLog()}", methodName = "Disconnect")
            return true
        }


        return scope.async {
            val isDisconnected = client.asyncDisconnect(code)
            // The subscription is dropped only after a successful disconnect, so after a failed
            // one messages are still handled.
            if (isDisconnected) {
                subscriber.unsubscribeMessage()
            }
            isDisconnected
        }.await()
    }
}
