/*
 * Runs one session of a message bridge between the app and a page in a WebView, over either a
 * message-port or a JavaScript-interface transport. start() launches a coroutine loop that resends
 * a handshake until the web side acks with a matching session id, then sends pings and reports a
 * timeout when no pong comes back in time. Incoming JSON goes through onMessage, where a matching
 * ack binds this bridge to the protocol controller and message handler, and payload messages are
 * checked against sequence counters before being handed on. pause and resume stop and restart the
 * loop, and cleanup unbinds the bridge and closes the transport.
 */
package com.fenrolix.android.prex.webviewbridge

import android.util.Log
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.fenrolix.android.prex.webviewbridge.types.AppMessage
import com.fenrolix.android.prex.webviewbridge.types.TransportType
import com.fenrolix.android.prex.webviewbridge.types.WebMessage
import com.fenrolix.android.prex.webviewbridge.types.WebViewBridgeError
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WebViewBridge<
    AM : Any,
    WM,
    LM,
    RM,
    PC : WebViewProtocolController<LM, RM>,
    PM : WebViewProtocolMessageHandler<AM, WM>,
    G : HasGson,
    >(
    private val coroutineScope: CoroutineScope,
    webView: WebView,
    val protocolController: PC,
    private val protocolMessageHandler: PM,
    private val gsonHolder: G,
    wmClass: Class<*>,
    transportType: TransportType,
    val sessionId: String,
    options: WebViewBridgeInitializationOptions,
    prexJavascriptInterface: PrexJavascriptInterface,
    private val onTimeout: (protocolName: String, bridgeId: String, millis: Long) -> Unit,
    private val onStop: () -> Unit,
    private val onError: (error: WebViewBridgeError) -> Unit,
) : AppMessageHandler<AM>, WebViewBridgeHandle {
    companion object {
        private const val TAG = "WebViewBridge"
        private const val PING_RESEND_INTERVAL: Long = 1000
        /**
         * A ping left unanswered for more than 10000 ms ends the loop through onTimeout.
         */
        private const val TIMEOUT_MILLIS = (10 * 1000L)
    }

    /**
     * Gives Gson the concrete WebMessage<wmClass> type, so onMessage can decode the generic
     * payload.
     */
    private val wmTypeToken = TypeToken.getParameterized(WebMessage::class.java, wmClass)
    /**
     * Read through the controller as a WebViewProtocolIdentifier on every access.
     */
    private val channelName get() = (protocolController as WebViewProtocolIdentifier).channelName

    /**
     * Serialized BUFFERED messages sent while paused, posted in order by flushMessageQueue on
     * resume.
     */
    private val appMessageQueue = mutableListOf<String>()
    /**
     * Both transports deliver incoming JSON to onMessage.
     */
    private val transport: MessageTransport = when (transportType) {
        TransportType.MESSAGE_PORT -> MessagePortTransport(
            sessionId,
            webView,
            ::onMessage,
        )

        TransportType.ANDROID_JAVASCRIPT_INTERFACE -> LegacyMessageTransport(
            sessionId,
            webView,
            prexJavascriptInterface,
            ::onMessage,
        )
    }
    private val useRemoteSeq = options.useRemoteSeq
    private val sendPauseResume = options.sendPauseResume
    private var isStarted: Boolean = false
    private var isInitialized = false
    private var isPaused = false
    private var pingLoopJob: Job? = null
    private var pingSentAt = 0L
    /**
     * Sequence number attached to the next outgoing message; sendAppMessage advances it only after
     * a send reports success.
     */
    private var localSeq = 0
    /**
     * Sequence number expected on the next incoming Message when useRemoteSeq is on.
     */
    private var remoteSeq = 0
    /**
     * Counts pauses and is compared with the pauseSeq carried by each incoming Message.
     */
    private var pauseSeq = 0

    fun start() {
        if (isStarted) {
            return
        }

        isStarted = true
        controlPingLoop(true)
    }

    /**
     * Ask web to stop.
     */
    override fun stop() {
        // IMMEDIATE, so Stop is posted even while paused; once the bridge is not started, nothing
        // is sent.
        sendControlMessage(AppMessage.Stop, SendMessageMode.IMMEDIATE)
    }

    /**
     * Manually stop the session for the bridge. stop() is sent to web, then the bridge is cleaned up locally.
     */
    fun stopAndCleanup() {
        stop()
        // stop must come first, because cleanup clears isStarted and sendControlMessage then
        // refuses to send.
        cleanup()
    }

    fun cleanup() {
        // Makes a repeated cleanup a no-op, so unbinding and onStop happen once per start.
        if (!isStarted) {
            return
        }

        controlPingLoop(false)

        // With isInitialized cleared, a later start goes back to handshaking instead of pinging.
        isInitialized = false
        pingSentAt = 0L

        protocolController.onUnbind(channelName, sessionId)
        protocolMessageHandler.onUnbindAppMessageHandler(channelName, sessionId)
        transport.close()

        isStarted = false
        onStop()
        Log.d(TAG, "Bridge session $sessionId for protocol $channelName stopped.")
    }

    fun pause() {
        if (isPaused) {
            return
        }
        isPaused = true
        if (sendPauseResume) {
            // The counters are reset after Pause is sent, so both sides count from 0 again; after
            // five messages, the first message following resume carries seq 0.
            sendControlMessage(AppMessage.Pause, SendMessageMode.IMMEDIATE)
            localSeq = 0
            remoteSeq = 0
        }
        // Incremented even when sendPauseResume is off; after two pauses, incoming messages are
        // expected to carry pauseSeq 2.
        pauseSeq++

        controlPingLoop(false)
    }

    fun resume() {
        if (!isPaused) {
            return
        }
        isPaused = false
        if (sendPauseResume) {
            // isPaused is already false here, so Resume goes out before the queued messages that
            // flushMessageQueue posts.
            sendControlMessage(AppMessage.Resume, SendMessageMode.IMMEDIATE)
        }

        controlPingLoop(true)
        flushMessageQueue()
    }

    private fun controlPingLoop(enabled: Boolean) {
        // A new loop is launched only when enabled is true and no job is active; every other call
        // cancels and drops the current job.
        if (enabled && pingLoopJob?.isActive != true) {
            pingLoopJob = coroutineScope.launch {
                // Restarts the timeout measurement for each new loop.
                pingSentAt = 0L
                pingLoop()
            }
        } else {
            pingLoopJob?.cancel()
            pingLoopJob = null
        }
    }

    private fun flushMessageQueue() {
        for (message in appMessageQueue) {
            // Messages are posted in queue order, and the queue is emptied afterwards whatever
            // postMessage returns.
            transport.postMessage(message)
        }
        appMessageQueue.clear()
    }

    private suspend fun pingLoop() {
        // Pause or cleanup ends the loop through these flags, and cancelling the job also stops it
        // at delay.
        while (isStarted && !isPaused) {
            // pingSentAt stays set until a Pong clears it, so the elapsed time grows across
            // iterations: with a ping at t=0 and no pong, the check at about t=11000 exceeds 10000
            // and fires onTimeout.
            if (pingSentAt != 0L) {
                val pingElapsed = abs(System.currentTimeMillis() - pingSentAt)
                if (pingElapsed > TIMEOUT_MILLIS) {
                    onTimeout(channelName, sessionId, pingElapsed)
                    break
                }
            } else {
                pingSentAt = System.currentTimeMillis()
            }

            when {
                // Before the ack, the handshake repeats every second; after it, pings are
                // DISPOSABLE and are dropped while paused.
                isInitialized -> sendControlMessage(AppMessage.Ping, SendMessageMode.DISPOSABLE)
                else -> transport.handshake()
            }
            delay(PING_RESEND_INTERVAL)
        }
    }

    // While paused, IMMEDIATE messages are still sent, DISPOSABLE ones are dropped and BUFFERED ones are queued until resume.
    private fun sendControlMessage(
        message: AppMessage,
        mode: SendMessageMode,
    ): Boolean {
        if (!isStarted) {
            return false
        }
        val json = gsonHolder.toJson(message)
        // When not paused, every mode posts directly and returns the transport's result.
        if (!isPaused) {
            return transport.postMessage(json)
        } else {
            return when (mode) {
                SendMessageMode.IMMEDIATE -> transport.postMessage(json)
                SendMessageMode.DISPOSABLE -> false
                SendMessageMode.BUFFERED -> {
                    appMessageQueue.add(json)
                    true
                }
            }
        }
    }

    @VisibleForTesting
    internal fun onMessage(json: String) {
        val webMessage = try {
            // A payload that does not decode to a WebMessage is ignored without logging.
            gsonHolder.fromJson(json, wmTypeToken) as? WebMessage<WM>
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, "Unrecognized payload")
            return
        } ?: return

        try {
            when (webMessage) {
                is WebMessage.Ack -> {
                    // The transport decides whether the acked session id belongs to this bridge.
                    val match = transport.onAck(webMessage.sessionId)

                    if (match) {
                        Log.d(TAG, "$channelName connection established")
                        isInitialized = true
                        // Each matching Ack binds this bridge to both the message handler and the
                        // controller.
                        protocolMessageHandler.onBindAppMessageHandler(channelName, sessionId, this)
                        protocolController.onBind(channelName, sessionId, this)
                    } else {
                        Log.w(TAG, "Session id does not match.")
                    }
                }

                is WebMessage.Ping -> sendControlMessage(AppMessage.Pong, SendMessageMode.DISPOSABLE)
                is WebMessage.Pong -> pingSentAt = 0L
                is WebMessage.Message -> {
                    if (useRemoteSeq) {
                        // A mismatch is reported but not fatal: remoteSeq resyncs to seq+1, so
                        // expecting 3 and receiving 5 reports an error and then expects 6.
                        if (webMessage.seq?.toInt() != remoteSeq) {
                            onError(
                                WebViewBridgeError.RemoteSeqDoesNotMatch(
                                    channelName = channelName,
                                    sessionId = sessionId,
                                    remoteSeq = webMessage.seq,
                                    expectedRemoteSeq = remoteSeq,
                                )
                            )
                        }
                        if (webMessage.seq != null) {
                            remoteSeq = webMessage.seq.toInt() + 1
                        }
                    }

                    // A missing pauseSeq counts as a mismatch when pause/resume signalling is on.
                    if (sendPauseResume && webMessage.pauseSeq?.toInt() != pauseSeq) {
                        onError(
                            WebViewBridgeError.PauseSeqDoesNotMatch(
                                channelName = channelName,
                                sessionId = sessionId,
                                pauseSeq = webMessage.pauseSeq,
                                expectedPauseSeq = pauseSeq,
                            )
                        )
                    }

                    // The payload is delivered even when a sequence check has reported an error.
                    protocolMessageHandler.onWebMessage(channelName, sessionId, webMessage.message)
                }
            }
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, "Unrecognized payload")
        }
    }

    override fun sendAppMessage(
        message: AM,
        mode: SendMessageMode,
    ): Boolean {
        // BUFFERED sends return true when queued, so a queued message uses up a seq; a dropped
        // DISPOSABLE message does not.
        val result = sendControlMessage(AppMessage.Message(message, localSeq), mode)
        if (result) {
            localSeq++
        }
        return result
    }
}
