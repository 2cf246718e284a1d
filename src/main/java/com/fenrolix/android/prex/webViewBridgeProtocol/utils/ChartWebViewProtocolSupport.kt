/*
 * Supplies a composable that returns a factory building a WebViewBridgeManager for a given
 * WebView, plus a resume callback, when the main view model enables the chart WebView protocol;
 * otherwise it returns a null factory and a no-op. The factory registers one R230522Protocol view
 * model under its channel name, then attaches warning logs for bridge errors. When
 * monitorLiveliness is set, the shared liveliness monitor is stopped on ON_STOP and started only
 * when the caller invokes the returned callback.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.webViewBridgeProtocol.R230522Protocol
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webviewbridge.HasGson
import com.fenrolix.android.prex.webviewbridge.ProtocolBundle
import com.fenrolix.android.prex.webviewbridge.WebViewBridgeManager
import com.fenrolix.android.prex.webviewbridge.WebViewProtocol
import com.fenrolix.android.prex.webviewbridge.WebViewProtocolController
import com.fenrolix.android.prex.webviewbridge.WebViewProtocolIdentifier
import com.fenrolix.android.prex.webviewbridge.WebViewProtocolMessageHandler
import com.fenrolix.android.prex.webviewbridge.types.WebViewBridgeError
import com.fenrolix.util.PrexLog

/**
 * The first element is null exactly when the protocol is disabled; the second is always a
 * remembered lambda, so its identity stays stable across recompositions.
 */
@Composable
fun createChartWebViewBridgeIfConfigured(monitorLiveliness: Boolean): Pair<((WebView) -> WebViewBridgeManager)?, () -> Unit> {
    val mainViewModel = LocalMainViewModel.current
    return if (mainViewModel.isUseChartWebViewProtocol) {
        val webViewBridgeLivelinessMonitor = mainViewModel.wvbLivelinessMonitor

        // Scope the protocol to the hosting activity when there is one
        val viewModelStoreOwner: ViewModelStoreOwner =
            LocalContext.current as? AppCompatActivity ?: checkNotNull(LocalViewModelStoreOwner.current)
        // With the activity as store owner, all callers in that activity share one protocol
        // instance; checkNotNull throws IllegalStateException if neither an activity nor a local
        // owner is available.
        val viewModel = hiltViewModel<R230522Protocol>(viewModelStoreOwner)
        LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
        // Assigned on every recomposition, so the protocol holds the main view model's current
        // monitor.
        viewModel.livelinessMonitor = webViewBridgeLivelinessMonitor

        // Stopping here pairs with the start in the returned onResume callback; without
        // monitorLiveliness neither happens.
        if (monitorLiveliness)
            LifecycleEventEffect(Lifecycle.Event.ON_STOP) { webViewBridgeLivelinessMonitor.stop() }
        // remember without keys keeps the lambda from the first composition, including the
        // viewModel and mainViewModel it captured then; each invocation builds a new bridge on the
        // main view model's scope.
        val webViewBridgeCreator: (WebView) -> WebViewBridgeManager = remember {
            { webView ->
                val builder = WebViewBridgeManager.Builder(mainViewModel.viewModelScope, webView)
                // The one view model fills every role the bridge needs, and these typed upcasts
                // take its protocol, controller, identifier, handler and Gson-holder views.
                val protocol: WebViewProtocol<
                    R230522ProtocolTypes.AppMessage,
                    R230522ProtocolTypes.WebViewMessage,
                    R230522ProtocolTypes.LocalMetadata,
                    R230522ProtocolTypes.RemoteMetadata> = viewModel
                val controller: WebViewProtocolController<
                    R230522ProtocolTypes.LocalMetadata,
                    R230522ProtocolTypes.RemoteMetadata> = protocol
                val identifier: WebViewProtocolIdentifier = controller
                val channelName = identifier.channelName
                // A channel holds only one protocol, so a key already in the builder's map fails
                // with IllegalStateException instead of replacing the existing bundle.
                if (builder.getProtocols().containsKey(channelName)) {
                    throw IllegalStateException("Protocol ${identifier.channelName} is already registered.")
                }
                val handler: WebViewProtocolMessageHandler<
                    R230522ProtocolTypes.AppMessage,
                    R230522ProtocolTypes.WebViewMessage> = protocol
                val gson: HasGson = protocol
                // The controller is stored with erased metadata types to fit the shared map, next
                // to the handler, the Gson holder and the WebViewMessage and RemoteMetadata class
                // objects.
                builder.getProtocols()[channelName] = ProtocolBundle(
                    controller as WebViewProtocolController<*, Any?>,
                    handler,
                    gson,
                    R230522ProtocolTypes.WebViewMessage::class.java,
                    R230522ProtocolTypes.RemoteMetadata::class.java
                )
                // Each handled error becomes a PrexLog warning with the same category, page,
                // domain and session context; both seq mismatches share one event name and differ
                // only in their message text.
                builder
                    .onError { e ->
                        when (e) {
                            is WebViewBridgeError.Timeout -> PrexLog.w(
                                "webview_bridge_timeout",
                                attributes = mapOf(
                                    "error_category" to "javascript_errors",
                                    "error_message" to "WebView Bridge timeout after ${e.timeoutMillis} milliseconds",
                                    "page_name" to "order_form",
                                    "domain" to "trade",
                                    "webview_bridge_context" to mapOf(
                                        "session_id" to e.sessionId,
                                        "channel_name" to e.channelName,
                                    ),
                                    "log_version" to 1
                                )
                            )

                            is WebViewBridgeError.PauseSeqDoesNotMatch -> PrexLog.w(
                                "webview_bridge_message_seq_not_match",
                                attributes = mapOf(
                                    "error_category" to "javascript_errors",
                                    "error_message" to "WebView Bridge pauseSeq does not match: got ${e.pauseSeq}, ${e.expectedPauseSeq} expected",
                                    "page_name" to "order_form",
                                    "domain" to "trade",
                                    "webview_bridge_context" to mapOf(
                                        "session_id" to e.sessionId,
                                        "channel_name" to e.channelName,
                                    ),
                                    "log_version" to 1
                                )
                            )

                            is WebViewBridgeError.RemoteSeqDoesNotMatch -> PrexLog.w(
                                "webview_bridge_message_seq_not_match",
                                attributes = mapOf(
                                    "error_category" to "javascript_errors",
                                    "error_message" to "WebView Bridge remoteSeq does not match: got ${e.remoteSeq}, ${e.expectedRemoteSeq} expected",
                                    "page_name" to "order_form",
                                    "domain" to "trade",
                                    "webview_bridge_context" to mapOf(
                                        "session_id" to e.sessionId,
                                        "channel_name" to e.channelName,
                                    ),
                                    "log_version" to 1
                                )
                            )
                        }
                    }
                    .build()
            }
        }
        // Both branches remember their lambda so the callback object stays the same across
        // recompositions; the no-op never starts the monitor.
        val onResume: () -> Unit = if (monitorLiveliness) {
            remember { { webViewBridgeLivelinessMonitor.start() } }
        } else {
            remember { {} }
        }
        Pair(webViewBridgeCreator, onResume)
    } else {
        // Disabled protocol: no bridge factory, and a remembered no-op so callers can invoke
        // onResume unconditionally.
        Pair(null, remember { {} })
    }
}
