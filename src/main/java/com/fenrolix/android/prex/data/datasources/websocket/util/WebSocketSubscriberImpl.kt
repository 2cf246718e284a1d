/*
 * Routes websocket traffic for a set of topic subscribers, each built with this class's send
 * function and failure callback. Outgoing requests wait out a connecting state before reaching the
 * client. subscribeMessage starts three collectors: one feeds incoming messages to the data
 * source, and two stop the client when no messages arrive or a snapshot needs a reconnect.
 * Subscribe failures are pushed into a shared flow and debounced, so a burst of them stops the
 * client only once. Every coroutine launched here runs under the delegated supervisorJob.
 */
package com.fenrolix.android.prex.data.datasources.websocket.util

import com.google.gson.JsonElement
import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.android.prex.data.datasources.websocket.PrexWebSocketApiV2
import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.WebSocketCloseCode
import com.fenrolix.core.getLogTag
import com.fenrolix.core.repository.websocket.WebSocketClient
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.core.repository.websocket.WebSocketSubscriber
import com.fenrolix.core.repository.websocket.WebSocketTopicSubscriber
import com.fenrolix.util.PrexLog
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

internal class WebSocketSubscriberImpl(
    jobHolder: WebSocketRepositoryJobHolder,
    private val webSocketDatasource: WebSocketDataSource,
    private val webSocketClient: WebSocketClient,
) : WebSocketSubscriber,
    WebSocketRepositoryJobHolder by jobHolder {
    /**
     * Has no replay, so a failure emitted before the init collector subscribes is dropped.
     */
    private val subscribeFailedFlow = MutableSharedFlow<Unit>()
    /**
     * supervisorJob comes from the delegated job holder, so one child failing does not cancel the
     * others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)

    /**
     * Passing this gives the subscriber this class's delegated job holder along with the shared
     * send and failure callbacks.
     */
    override val pSwapDetailSubscriber: WebSocketTopicSubscriber<String> = PSwapDetailSubscriber(
        jobHolder = this,
        dataSource = webSocketDatasource,
        send = ::send,
        onSubscribeFailed = ::onSubscribeFailed
    )
    override val spotDetailSubscriber: WebSocketTopicSubscriber<String> = SpotDetailSubscriber(
        holder = this,
        dataSource = webSocketDatasource,
        send = ::send,
        onSubscribeFailed = ::onSubscribeFailed
    )
    /**
     * Unlike the other subscribers, this one gets only the send and failure callbacks, with no
     * holder or data source.
     */
    override val currencyDetailSubscriber: WebSocketTopicSubscriber<List<String>> =
        CurrencyDetailSubscriber(
            send = ::send,
            onSubscribeFailed = ::onSubscribeFailed
        )
    override val orderBookSubscriber: WebSocketTopicSubscriber<String> = OrderBookSubscriber(
        holder = this,
        dataSource = webSocketDatasource,
        send = ::send,
        onSubscribeFailed = ::onSubscribeFailed
    )
    override val tickerSubscriber: WebSocketTopicSubscriber<String> = TickerSubscriber(
        jobHolder = this,
        dataSource = webSocketDatasource,
        send = ::send,
        onSubscribeFailed = ::onSubscribeFailed
    )
    override val intervalDataSubscriber: WebSocketTopicSubscriber<IntervalKeyVO> =
        IntervalDataSubscriber(
            jobHolder = this,
            dataSource = webSocketDatasource,
            send = ::send,
            onSubscribeFailed = ::onSubscribeFailed
        )

    init {
        // Repeated subscribe failures within a second close the socket only once
        scope.launch {
            // Each new failure restarts the one-second wait. For example, failures at 0, 300 and
            // 800 ms produce a single stop at about 1800 ms.
            subscribeFailedFlow.debounce(1000)
                .collect {
                    PrexLog.i("WebSocket", "Disconnect websocket by subscribe failure")
                    webSocketClient.stop(WebSocketCloseCode.CLOSE_NORMAL)
                }
        }
    }

    /**
     * Only Connecting is waited on; any other status, disconnected included, lets send go ahead at
     * once.
     */
    private fun isConnectingStatus(): Boolean {
        return webSocketClient.lastConnectionStatus is WebSocketConnectionStatus.Connecting
    }

    private suspend fun send(request: PrexWebSocketApiV2.Request): Boolean =
        withContext(Dispatchers.IO) {
            Logger.i(
                "WebSocket",
                "${this@WebSocketSubscriberImpl.getLogTag()} send ${request.getLogTag()} ${request.query}",
                category = "Send"
            )
            // Polls once a second for at most ten seconds. If the status is Connecting for 3.5 s,
            // the request goes out on the poll at about 4 s. If it is still Connecting at 10 s,
            // the block yields null and send returns false without calling the client.
            withTimeoutOrNull(10.seconds) {
                while (isConnectingStatus()) {
                    delay(1000)
                }
                webSocketClient.send(request.query)
            }.also {
                if (it != null) {
                    Logger.i(
                        "WebSocket",
                        "${this@WebSocketSubscriberImpl.getLogTag()} send ${request.query} return $it",
                        category = "Send"
                    )
                } else {
                    Logger.w(
                        "WebSocket",
                        "${this@WebSocketSubscriberImpl.getLogTag()} send ${request.query} throws timeout",
                        category = "Send"
                    )
                }
            } ?: false
        }

    override suspend fun subscribeMessage() {
        // Cancelling the previous jobs first keeps repeated calls from stacking duplicate
        // collectors.
        messageJob?.cancel()
        noMessageErrorJob?.cancel()
        snapshotMissingJob?.cancel()
        Logger.i("WebSocket", "${getLogTag()} subscribe message", category = "Subscribe")
        // Each job gets a fresh scope, but all share supervisorJob as parent, so cancelling it
        // stops them together.
        messageJob = CoroutineScope(Dispatchers.Default + supervisorJob).launch {
            webSocketClient.messageFlow
                .collect {
                    webSocketDatasource.receive(it)
                }
        }
        noMessageErrorJob = CoroutineScope(Dispatchers.Default + supervisorJob).launch {
            webSocketClient.noMessageErrorFlow.collect {
                Logger.w("WebSocket", "Close connection caused by no message", category = "Message")
                // The data source is notified before the client is stopped.
                webSocketDatasource.onPSwapNoMessageAndDisconnect()
                webSocketClient.stop(WebSocketCloseCode.CLOSE_NORMAL)
            }
        }
        snapshotMissingJob = CoroutineScope(Dispatchers.Default + supervisorJob).launch {
            webSocketDatasource.snapshotMissingStateFlow.collect {
                // Other snapshot states are ignored. On a reconnect request, the client is stopped
                // first and only then is the data source told of the disconnect.
                if (it == WebSocketDataSource.SnapshotMissingState.NEED_RECONNECT) {
                    Logger.w(
                        "WebSocket",
                        "Close connection caused by missing snapshot",
                        category = "Snapshot missing"
                    )
                    webSocketClient.stop(WebSocketCloseCode.CLOSE_NORMAL)
                    webSocketDatasource.onSocketDisconnected()
                }
            }
        }
    }

    /**
     * Only logs. The collectors started by subscribeMessage keep running until it is called again
     * or supervisorJob is cancelled.
     */
    override suspend fun unsubscribeMessage() {
        Logger.i("WebSocket", "${getLogTag()} unsubscribe message", category = "Unsubscribe")
    }

    /**
     * Registers the response channel under id before sending, so a reply arriving quickly can
     * already be routed. An earlier channel with the same id is removed and cancelled. The Boolean
     * returned by send is discarded.
     */
    override suspend fun sendCommand(
        id: String,
        payload: JsonElement,
        responseChannel: Channel<*>,
    ) {
        (webSocketDatasource.commandResponseHandle as MutableMap).remove(id)?.cancel()
        (webSocketDatasource.commandResponseHandle as MutableMap)[id] = responseChannel as Channel<Any>
        send(PrexWebSocketApiV2.Request.SendRequest(id, payload))
    }

    /**
     * Emitting from a launched coroutine keeps the calling subscriber from suspending on the
     * shared flow.
     */
    private fun onSubscribeFailed() = scope.launch {
        subscribeFailedFlow.emit(Unit)
    }
}
