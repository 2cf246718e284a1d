/*
 * Manages bridges between a WebView and protocols registered by channel name. start() binds the
 * JavaScript interface so page calls reach requestMessageTransport and closeMessageTransport,
 * which create and clean up one WebViewBridge per session id. Bridges report stopping through
 * onStop, which removes them from bridges and sends their id on stopEventReceiver so stop() can
 * wait for them. pause() and resume() share a nesting counter that start(), stop() and forceStop()
 * reset to zero.
 */
package com.fenrolix.android.prex.webviewbridge

import android.util.Log
import android.webkit.WebView
import androidx.webkit.WebViewFeature
import com.google.gson.Gson
import com.fenrolix.android.prex.webviewbridge.types.RequestMessageTransportResult
import com.fenrolix.android.prex.webviewbridge.types.TransportInfo
import com.fenrolix.android.prex.webviewbridge.types.TransportType
import com.fenrolix.android.prex.webviewbridge.types.WebViewBridgeError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class WebViewBridgeManager private constructor(
    private val coroutineScope: CoroutineScope,
    private val webView: WebView,
    private val protocols: Map<String, ProtocolBundle>,
    private val onError: (WebViewBridgeError) -> Unit,
): WebViewBridgeManagerHandle {
    private val defaultGson: Gson by lazy { Gson() }
    private val javascriptInterface: PrexJavascriptInterface = PrexJavascriptInterface.getInstance(webView)
    private var seq = 0
    /**
     * Ids take the form "<hashCode>:<seq>", and seq is incremented only after being read, so the
     * first id ends in ":0" and the next in ":1".
     */
    private fun generateSessionId() =
        "${hashCode()}:${seq}".also { seq++ }

    private var started = false
    private var pauseCounter = 0
    internal val bridges = mutableMapOf<String, WebViewBridge<*, *, *, *, *, *, *>>()
    internal var stopEventReceiver: Channel<String> = Channel(capacity = 10)

    /**
     * The error is reported before the session's bridge is stopped and cleaned up; an unknown
     * session id only reports the error.
     */
    internal fun handleTimeout(
        channelName: String,
        sessionId: String,
        timeoutMillis: Long,
    ) {
        onError(WebViewBridgeError.Timeout(channelName, sessionId, timeoutMillis))
        bridges[sessionId]?.stopAndCleanup()
    }

    /**
     * Always answers with a JSON RequestMessageTransportResult: a failure with a message for an
     * unknown channel or bad metadata, otherwise a success carrying the transport type, the
     * session id and the controller's local metadata.
     */
    internal fun requestMessageTransport(channelName: String, metadata: String?): String {
        Log.d(TAG, "Message transport request with channel name `$channelName`")
        // Message ports are used when the WebView can create web message channels.
        val transportType = if (WebViewFeature.isFeatureSupported(WebViewFeature.CREATE_WEB_MESSAGE_CHANNEL))
            TransportType.MESSAGE_PORT
        else
            TransportType.ANDROID_JAVASCRIPT_INTERFACE

        val protocolBundle = protocols[channelName]
            ?: return defaultGson.toJson(RequestMessageTransportResult<Nothing>(false, message = "Protocol for channel name `${channelName}` could not be found."))

        // Earlier bridges on the same channel are asked to stop here; they leave the map later,
        // when their onStop coroutine runs.
        bridges.values.forEach {
            if ((it.protocolController as WebViewProtocolIdentifier).channelName == channelName) {
                it.stop()
            }
        }

        val sessionId = generateSessionId()
        // Without metadata, default options are used and no check runs. Otherwise the options are
        // whatever onCheckRemoteMetadata returns for the parsed metadata, and an exception from
        // parsing or checking ends the request with a failure.
        val initialOptions = if (metadata.isNullOrEmpty()) {
            WebViewBridgeInitializationOptions()
        } else {
            val remoteMetadata = try {
                protocolBundle.gsonHolder.fromJson(metadata, protocolBundle.rmClass)
            } catch (e: Exception) {
                return protocolBundle.gsonHolder.toJson(
                    RequestMessageTransportResult<Nothing>(false, message = "Invalid metadata: ${e.message}")
                )
            }

            try {
                protocolBundle.controller.onCheckRemoteMetadata(channelName, sessionId, remoteMetadata)
            } catch (e: Exception) {
                return protocolBundle.gsonHolder.toJson(
                    RequestMessageTransportResult<Nothing>(false, message = "Failed to check metadata: ${e.message}")
                )
            }
        }

        bridges.remove(sessionId)?.stopAndCleanup()

        val newBridge = WebViewBridge(
            coroutineScope = coroutineScope,
            webView = webView,
            protocolController = protocolBundle.controller,
            protocolMessageHandler = protocolBundle.messageHandler,
            gsonHolder = protocolBundle.gsonHolder,
            wmClass = protocolBundle.wmClass,
            transportType = transportType,
            sessionId = sessionId,
            options = initialOptions,
            prexJavascriptInterface = javascriptInterface,
            onTimeout = ::handleTimeout,
            onStop = {
                coroutineScope.launch {
                    // Reporting the id wakes stop(), which waits until the map is empty. Capacity
                    // 10 buffers up to ten reports; further ones are dropped without waiting.
                    bridges.remove(sessionId)
                    stopEventReceiver.trySend(sessionId)
                }
            },
            onError = onError,
        )
        // The bridge is started before it is stored, so it only appears in the map once start()
        // has returned.
        newBridge.start()
        bridges[sessionId] = newBridge
        return protocolBundle.gsonHolder.toJson(
            RequestMessageTransportResult(true, TransportInfo(
                type = transportType,
                sessionId = sessionId,
                metadata = protocolBundle.controller.localMetadata,
            ))
        )
    }

    /**
     * An unknown session id is ignored; a bridge that is found is cleaned up without a stop()
     * call.
     */
    internal fun closeMessageTransport(channelName: String, sessionId: String) {
        val bridge = bridges[sessionId] ?: return
        if (bridge.sessionId != sessionId) {
            Log.i(TAG, "Channel $channelName does not match with session $sessionId. (${bridge.sessionId} expected")
            return
        }
        bridge.cleanup()
    }

    /**
     * Calling this again while started does nothing. Each controller gets onBindManager before the
     * interface is bound, and started takes the result of bind.
     */
    fun start() {
        if (started) {
            // Already started
            return
        }
        protocols.values.forEach {
            it.controller.onBindManager(this)
        }

        pauseCounter = 0
        started = javascriptInterface.bind(::requestMessageTransport, ::closeMessageTransport)
        if (started) {
            Log.d(TAG, "WebViewBridgeManager for $webView started")
        }
    }

    /**
     * Forcefully stop the manger with closing all protocol bridges including running ones.
     * For the proper cleanup, use [stop] instead.
     */
    fun forceStop() {
        if (!started) {
            return
        }
        // Iterates over a copy of the keys so that map changes made while bridges stop cannot
        // disturb the loop.
        bridges.keys.toList().forEach { key ->
            bridges[key]?.stopAndCleanup()
        }

        protocols.values.forEach {
            it.controller.onUnbindManager(this)
        }

        pauseCounter = 0
        javascriptInterface.unbind()
        started = false
    }

    /**
     * Asks every bridge to stop, then waits up to 500 ms; each id arriving on stopEventReceiver
     * wakes the loop to recheck whether onStop callbacks have emptied the map. Bridges left after
     * the wait are cleared in finally.
     */
    suspend fun stop() {
        if (!started) {
            return
        }
        bridges.values.forEach { bridge ->
            bridge.stop()
        }
        try {
            withTimeout(500L) {
                while (bridges.isNotEmpty()) {
                    stopEventReceiver.receive()
                }
            }
        } catch (e: TimeoutCancellationException) {
            // Bridges that did not report closing in time are dropped below
        } finally {
            bridges.clear()
        }

        protocols.values.forEach {
            it.controller.onUnbindManager(this)
        }

        pauseCounter = 0
        javascriptInterface.unbind()
        started = false
    }

    /**
     * Undoes one resume(); only the call that takes the counter from 1 to 0 sends onPaused and
     * pauses each bridge. Example: after two resumes, one pause leaves the count at 1 and pauses
     * nothing.
     */
    fun pause() {
        if (pauseCounter <= 0) {
            return
        }
        --pauseCounter
        if (pauseCounter <= 0) {
            bridges.forEach { (sessionId, bridge) ->
                bridge.protocolController.onPaused((bridge.protocolController as WebViewProtocolIdentifier).channelName, sessionId)
                bridge.pause()
            }
        }
    }

    /**
     * Bridges resume and controllers get onResumed only when the counter is zero or below before
     * the increment, so nested resumes just raise the count.
     */
    fun resume() {
        if (pauseCounter <= 0) {
            bridges.forEach { (sessionId, bridge) ->
                bridge.resume()
                bridge.protocolController.onResumed((bridge.protocolController as WebViewProtocolIdentifier).channelName, sessionId)
            }
        }
        ++pauseCounter
    }


    /**
     * Receives the session id passed to onDestroyed; it does nothing until replaced.
     */
    var onProtocolDestroyed: (String) -> Unit = {}
    override fun onDestroyed(sessionId: String) {
        onProtocolDestroyed(sessionId)
    }

    class Builder(private val coroutineScope: CoroutineScope, private val webView: WebView) {
        private val protocols = mutableMapOf<String, ProtocolBundle>()
        /**
         * Public so that the public inline registerProtocol functions, which cannot reach private
         * members, can use the map.
         */
        fun getProtocols(): MutableMap<String, ProtocolBundle> = protocols

        inline fun <
            AM: Any,
            reified WM: Any,
            LM: Any,
            reified RM: Any,
            PM: WebViewProtocol<AM, WM, LM, RM>,
        > registerProtocol(
            protocol: PM
        ): Builder {
            // A single protocol object serves as controller, message handler and Gson holder at
            // once.
            return registerProtocol(protocol, protocol, protocol)
        }

        /**
         * Register a protocol to the manager
         * @param AM Abstract Message, it should be Dynamic (Any, JsonElement) for proper extensibility
         * @param LM Local Metadata
         * @param RM Remote Metadata
         */
        inline fun <
            AM: Any,
            reified WM: Any,
            LM: Any,
            reified RM: Any,
            PC: WebViewProtocolController<LM, RM>,
            PM: WebViewProtocolMessageHandler<AM, WM>,
            G: HasGson
        > registerProtocol(
            controller: PC,
            handler: PM,
            gson: G,
        ): Builder {
            // The controller must also implement WebViewProtocolIdentifier, or this cast throws; a
            // channel name registered twice throws IllegalStateException.
            val identifier = controller as WebViewProtocolIdentifier
            val channelName = identifier.channelName
            if (getProtocols().containsKey(channelName)) {
                throw IllegalStateException("Protocol ${identifier.channelName} is already registered.")
            }
            // The reified RM and WM are captured here as Class objects; requestMessageTransport
            // uses rmClass to parse remote metadata from JSON.
            getProtocols()[channelName] = ProtocolBundle(
                controller = controller as WebViewProtocolController<*, Any?>,
                messageHandler = handler,
                gsonHolder = gson,
                rmClass = RM::class.java,
                wmClass = WM::class.java,
            )

            return this
        }

        private var errorHandler: (WebViewBridgeError) -> Unit = {}
        fun onError(handler: (WebViewBridgeError) -> Unit) = apply { errorHandler = handler }

        fun build(): WebViewBridgeManager {
            return WebViewBridgeManager(
                coroutineScope = coroutineScope,
                webView = webView,
                protocols = protocols,
                onError = errorHandler
            )
        }
    }

    companion object {
        private const val TAG = "WebViewBridgeManager"
    }
}
