/*
 * Keeps one JavaScript-facing object per WebView, stored in the view's tag so repeated lookups
 * reuse the same registration, and forwards page calls to callbacks installed by bind. Channel
 * requests and closes run on the main thread while the calling JavaScript thread waits for the
 * result. Legacy messages go to handlers keyed by name. Until bind succeeds, requests return null;
 * unbind clears the callbacks and all legacy handlers. ensure probes the page through checkStatus
 * and reloads once on a bad reply before reporting failure.
 */
package com.fenrolix.android.prex.webviewbridge

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fenrolix.android.prex.webview_bridge.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap

/** The JavascriptInterface exposed as `com.fenrolix.android.prex.webviewbridge.PrexJavascriptInterface` in the webview.
 * [requestMessageTransport] and [closeMessageTransport] create and tear down
 * specific message channels.
 * [messageHandler] is used to support legacy bridges that don't support multiple channels.*/
internal class PrexJavascriptInterface private constructor(
    private val webView: WebView
) {
    private var requestMessageTransportFn : ((String, String) -> String)? = null
    private var closeMessageTransportFn: ((String, String) -> Unit)? = null
    /**
     * Set after ensure triggers a reload, so a second failed probe calls onFailure instead of
     * reloading again.
     */
    private var reloaded = false
    /**
     * A concurrent map is used because page calls arrive off the main thread while handlers are
     * added or removed elsewhere.
     */
    private val legacyMessageTransports = ConcurrentHashMap<String, (String) -> Unit>()

    companion object {
        private const val TAG = "PrexJavascriptInterface"
        private const val OBJECT_NAME: String = "PrexJavascriptInterface"

        /** Returns the [PrexJavascriptInterface] attached to [webView], creating
         * and registering a new one if none is attached yet.*/
        fun getInstance(webView: WebView): PrexJavascriptInterface {
            val holder = webView.getTag(R.id.webview_javascript_interface_holder)
            val instance = (holder as? PrexJavascriptInterface) ?:
                PrexJavascriptInterface(webView).also { new ->
                    webView.addJavascriptInterface(new, OBJECT_NAME)
                    webView.setTag(R.id.webview_javascript_interface_holder, new)
                }
            return instance
        }
    }

    fun bind(
        requestFn: ((String, String) -> String)?,
        closeFn: ((String, String) -> Unit)?
    ):Boolean = when {
        // Binding the same pair again is a no-op that reports success, so repeated binds by one
        // owner are harmless.
        requestMessageTransportFn == requestFn && closeMessageTransportFn == closeFn -> true
        // Any different existing binding is refused rather than replaced, so the first owner keeps
        // control until unbind.
        requestMessageTransportFn != null || closeMessageTransportFn != null -> {
            Log.w(TAG, "JavascriptInterface ${this} already bound to other WebViewBridgeManager.")
            false
        }
        else -> { // New instance
            requestMessageTransportFn = requestFn
            closeMessageTransportFn= closeFn
            true
        }
    }

    fun unbind() {
        requestMessageTransportFn = null
        closeMessageTransportFn = null
        legacyMessageTransports.clear()
    }

    fun addLegacyMessageHandler(name:String,  handler:  (String) -> Unit) {
        legacyMessageTransports[name] = handler
    }

    fun removeLegacyMessageTransport(name:String) {
        legacyMessageTransports.remove(name)
    }

    @JavascriptInterface
    fun requestMessageTransport(
        channelName: String,
        metadata: String
    ): String? = runBlocking(Dispatchers.Main) {
        // With no callback bound this yields null rather than failing the page's call.
        requestMessageTransportFn?.invoke(channelName, metadata)
    }

    @JavascriptInterface
    fun closeMessageTransport(channelName: String, sessionId: String): Unit? = runBlocking(Dispatchers.Main) {
        closeMessageTransportFn?.invoke(channelName, sessionId)
    }

    // Dispatches a message to the legacy handler registered under [name], if any.
    @JavascriptInterface
    fun messageHandler(
        name: String,
        message: String
    ) {
        legacyMessageTransports[name]?.invoke(message)
    }

    @JavascriptInterface
    fun checkStatus():String = runBlocking(Dispatchers.Main) { "OK" }

    fun ensure(onFailure: (() -> Unit)? = null) {
        webView.evaluateJavascript("$OBJECT_NAME.checkStatus()") { response ->
            if(response != "\"OK\"") {
                if(!reloaded) {
                    webView.reload()
                    reloaded =true
                } else {
                    onFailure?.invoke()
                }
            } else {
                // reset the reload flag.
                reloaded = false
            }
        }
    }
}
