/*
 * Relays raw websocket text messages and connection statuses into hot shared flows, and watches
 * the market tables for silence. emitConnectionStatus and emitMessage hand each value to a new
 * coroutine in scope, so callers never suspend, while lastStatus is updated at once for the
 * synchronous getter. A collector, started while messageFlow is built, debounces market and empty
 * messages. It re-emits an empty message after each 5 seconds of silence while Connected and
 * signals noMessageErrorFlow every second silent tick. noMessageCount is shared between
 * emitMessage and that collector.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.android.prex.data.datasources.websocket.MutablePrexWebSocketFlow.Companion.EMPTY_MESSAGE
import com.fenrolix.android.prex.data.datasources.websocket.response.TableName
import com.fenrolix.core.helpers.NetworkStateLogger
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.util.PrexLog
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class PrexWebSocketFlowImpl(
    override val scope: CoroutineScope,
    private val webSocketNoMsgReconnectEnable: suspend () -> Boolean,
    private val networkStateLogger: NetworkStateLogger,
    private val appStartTTIHelper: AppStartTTIHelper
) : MutablePrexWebSocketFlow {

    /**
     * Counts consecutive silent 5-second ticks. Any market message resets it to 0, and so does
     * reaching NO_MESSAGE_RECONNECT_COUNT. Increments and market resets take the instance lock,
     * because emitMessage runs on caller threads while the watcher runs in scope.
     */
    private var noMessageCount = 0

    /**
     * With replay 0, a collector that subscribes later misses earlier statuses; connectionStatus
     * exposes the latest one instead.
     */
    private val _connectionStatus = MutableSharedFlow<WebSocketConnectionStatus>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val connectionStatusFlow: SharedFlow<WebSocketConnectionStatus> =
        _connectionStatus.asSharedFlow()

    private var lastStatus: WebSocketConnectionStatus = WebSocketConnectionStatus.Disconnected()

    private val _messageSharedFlow = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * Building this property starts the silence watcher as a side effect. The same flow is
     * returned, so subscribers receive every message, not only market ones.
     */
    override val messageFlow: SharedFlow<String> =
        reportNoMessage(_messageSharedFlow)
            .asSharedFlow()

    private val _noMessageErrorFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val noMessageErrorFlow: SharedFlow<Unit> = _noMessageErrorFlow.asSharedFlow()

    override val connectionStatus: WebSocketConnectionStatus
        get() = lastStatus

    override fun emitConnectionStatus(status: WebSocketConnectionStatus) {
        if (status is WebSocketConnectionStatus.Disconnected) {
            appStartTTIHelper.onSocketDisconnected()
        }
        directEmit(_connectionStatus, status)
        // Set right after launching the emit, so the getter and the watcher's Connected check see
        // the new status before collectors do.
        lastStatus = status
    }

    override fun emitMessage(message: String) {
        // Only market table messages count as activity; any other message leaves the silence
        // counter running.
        if (message.isMonitoringMessage()) {
            synchronized(this) { noMessageCount = 0 }
        }
        directEmit(_messageSharedFlow, message)
    }

    /**
     * Launching keeps callers from suspending even when the one-slot buffer is full; the launched
     * coroutine waits instead.
     */
    private fun <T> directEmit(flow: MutableSharedFlow<T>, message: T): Job {
        return scope.launch {
            flow.emit(message)
        }
    }

    // Watches market messages; after 5 seconds of silence while connected it emits an empty
    // message, and every second time it may signal a no-message error.
    private fun reportNoMessage(
        sharedFlow: MutableSharedFlow<String>
    ): MutableSharedFlow<String> {
        scope.launch {
            sharedFlow
                .filter { it.isMonitoringMessage() || it == EMPTY_MESSAGE }
                .onEach {
                    if (it != EMPTY_MESSAGE) {
                        appStartTTIHelper.onSocketDataReceived()
                    }
                }
                .debounce(5.seconds)
                .filter { lastStatus is WebSocketConnectionStatus.Connected }
                .collect {
                    PrexLog.w(
                        tag = "WebSocket",
                        message = "No pSwap message received for 5 seconds",
                        methodName = "Message"
                    )
                    // The empty message re-enters this pipeline and restarts the 5-second timer.
                    // Continued silence therefore yields a tick every 5 seconds until a market
                    // message arrives or the status stops being Connected.
                    emitMessage(EMPTY_MESSAGE)
                    if (noMessageCount == 0) {
                        scope.launch { networkStateLogger.logNetworkState("websocket_not_responding", "etc") }
                    }
                    // Trace: the first silent tick logs network state and raises the count to 1,
                    // then returns. The second tick, about 10 seconds in, raises it to 2, resets
                    // it, and emits the error if the flag allows. Then the cycle repeats.
                    val count = synchronized(this@PrexWebSocketFlowImpl) { ++noMessageCount }
                    if (count < NO_MESSAGE_RECONNECT_COUNT) return@collect
                    noMessageCount = 0
                    // The suspend flag is checked on each threshold crossing, so its value can
                    // change between cycles.
                    if (webSocketNoMsgReconnectEnable()) {
                        PrexLog.w(
                            tag = "WebSocket",
                            message = "No pSwap message for long time",
                            methodName = "Message"
                        )
                        directEmit(
                            flow = _noMessageErrorFlow,
                            message = Unit
                        )
                    }
                }
        }
        return sharedFlow
    }

    private fun String.isMonitoringMessage(): Boolean {
        // Substring match on the raw text, so any message that mentions one of these table names
        // counts, whatever its structure.
        return this.contains(TableName.MARKET_PSWAPS.value) ||
                this.contains(TableName.MARKET_PSWAP_DETAILS.value) ||
                this.contains(TableName.MARKET_SPOTS.value) ||
                this.contains(TableName.MARKET_SPOT_DETAILS.value) ||
                this.contains(TableName.MARKET_ORDER_BOOKS.value)
    }

    companion object {
        /**
         * Number of silent 5-second ticks before the no-message error is considered.
         */
        private const val NO_MESSAGE_RECONNECT_COUNT = 2
    }
}
