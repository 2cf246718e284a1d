/*
 * Tracks the WebViewBridgeManager attached to a WebView across create, start, stop, reuse and
 * dispose. A manager is built from a caller-supplied factory and kept in a field. It can also be
 * stored as view tags together with its factory, so a later reuse call can recover it from the
 * view. Stop and start map to pause and resume. Disposal, or a reuse without a factory, stops the
 * manager inside a coroutine. When the manager reports its protocol destroyed, it is force-stopped
 * and every reference to it is cleared.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import android.webkit.WebView
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.webviewbridge.WebViewBridgeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebViewBridgeController {
    /**
     * Null when no factory was given, or after disposal or protocol destruction.
     */
    private var webViewBridgeManager: WebViewBridgeManager? = null

    private fun createWebViewBridgeManager(
        webView: WebView,
        webViewBridgeManagerFactory: (WebView) -> WebViewBridgeManager,
    ): WebViewBridgeManager {
        // Clearing both tags keeps a later onWebViewReuse from picking up the destroyed manager.
        return webViewBridgeManagerFactory(webView).also { manager ->
            manager.onProtocolDestroyed = {
                manager.forceStop()
                webView.setTag(R.id.webview_bridge_factory,null)
                webView.setTag(R.id.webview_bridge_manager, null)
                webViewBridgeManager = null
            }
        }
    }

    fun onWebViewStopped() {
        webViewBridgeManager?.pause()
    }

    fun onWebViewStarted() {
        webViewBridgeManager?.resume()
    }

    fun onCreateNewWebView(
        webView: WebView,
        webViewBridgeManagerFactory: ((WebView) -> WebViewBridgeManager)?,
        reuseTag: String?,
    ) {
        if (webViewBridgeManagerFactory != null) {
            webViewBridgeManager =
                createWebViewBridgeManager(webView, webViewBridgeManagerFactory).also {
                    it.start()
                }
        }
        // Tags are written only when a reuse tag is given. With no factory, both tags are set to
        // null.
        if (reuseTag != null) {
            webView.setTag(R.id.webview_bridge_manager, webViewBridgeManager)
            webView.setTag(R.id.webview_bridge_factory, webViewBridgeManagerFactory)
        }
    }

    fun onWebViewDisposed(
        coroutineScope: CoroutineScope,
    ) {
        // The field is cleared only after stop returns inside the launched coroutine, so it stays
        // set until then.
        coroutineScope.launch {
            webViewBridgeManager?.stop()
            webViewBridgeManager = null
        }
    }

    fun onWebViewReuse(
        webView: WebView,
        webViewBridgeManagerFactory: ((WebView) -> WebViewBridgeManager)?,
        coroutineScope: CoroutineScope,
    ) {
        val existingManager = webView.getTag(R.id.webview_bridge_manager) as? WebViewBridgeManager?
        val existingFactory =
            webView.getTag(R.id.webview_bridge_factory) as? (WebView) -> WebViewBridgeManager?
        if (existingManager != null) {
            // A view that had a factory but is reused without one has its old manager stopped and
            // detached. Otherwise the existing manager is resumed and adopted, even when a
            // different factory is passed in.
            if (existingFactory != null && webViewBridgeManagerFactory == null) {
                coroutineScope.launch {
                    existingManager.stop()
                    webView.setTag(R.id.webview_bridge_factory, null)
                    webView.setTag(R.id.webview_bridge_manager, null)
                    webViewBridgeManager = null
                }
            } else {
                existingManager.resume()
                webViewBridgeManager = existingManager
            }
        } else if (webViewBridgeManagerFactory != null) {
            webView.setTag(R.id.webview_bridge_factory, webViewBridgeManagerFactory)
            webViewBridgeManager =
                createWebViewBridgeManager(webView, webViewBridgeManagerFactory).also {
                    it.start()
                }
            webView.setTag(R.id.webview_bridge_manager, webViewBridgeManager)
        }
    }
}
