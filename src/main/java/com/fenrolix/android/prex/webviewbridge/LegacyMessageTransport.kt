/*
 * Talks to the page by evaluating JavaScript instead of using a message port. handshake sends the
 * handshake payload through window.postMessage, with the WebView's current URL as target origin.
 * It also registers onMessage with the JavaScript interface under the session id. postMessage
 * calls the page's per-session handler, and close removes the registration.
 */
package com.fenrolix.android.prex.webviewbridge

import android.os.Handler
import android.os.Looper
import android.webkit.WebView

internal class LegacyMessageTransport(
    override val sessionId: String,
    private val webView: WebView,
    private val javascriptInterface: PrexJavascriptInterface,
    override val onMessage: (String) -> Unit,
): MessageTransport {
    /**
     * evaluateJavascript calls, and the handshake's read of the URL, are posted to the main thread,
     * so handshake and postMessage can be called from any thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun handshake() {
        val handshakePayload = handshakePayload(sessionId)
        handler.post {
            val origin = webView.url
            val script = "window.postMessage('$handshakePayload', '$origin')"
            webView.evaluateJavascript(script, null)
        }

        javascriptInterface.addLegacyMessageHandler(sessionId, onMessage)
    }

    override fun close() {
        javascriptInterface.removeLegacyMessageTransport(sessionId)
    }

    override fun postMessage(message: String): Boolean {

        val escapedId = sessionId.replace("'", "\\'")
        // The message is inserted unquoted as the call argument, so it must be a JavaScript
        // expression such as JSON text.
        val script = "window.prex.messageHandlers['${escapedId}'](${message})"

        handler.post {
            webView.evaluateJavascript(script, null)
        }

        // Returns true as soon as the script is posted, whatever the page then does.
        return true
    }
}
