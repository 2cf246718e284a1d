/*
 * Bridges a WebView and its page over a message channel. handshake drops any previous channel,
 * creates a new one and registers this object as callback on port 0 on the main looper. It then
 * posts the handshake payload with port 1 attached, limited to the origin of the current URL.
 * Outgoing strings go through port 0, and incoming ones reach onMessage and are handed to the
 * onMessage lambda.
 */
package com.fenrolix.android.prex.webviewbridge

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebViewCompat

/**
 * MessagePort bridge implementation
 */
internal class MessagePortTransport(
    override val sessionId: String,
    private val webView: WebView,
    override val onMessage: (String) -> Unit
): WebMessagePortCompat.WebMessageCallbackCompat(), MessageTransport {
    private var messagePort: Array<WebMessagePortCompat>? = null

    private val localPort: WebMessagePortCompat? get() = messagePort?.get(0)
    private val remotePort: WebMessagePortCompat? get() = messagePort?.get(1)

    override fun handshake() {
        // Closing first keeps repeated handshakes from leaving an older channel open.
        close()
        // Without an origin no channel is created, messagePort stays null and postMessage returns
        // false.
        val targetOrigin = currentOrigin() ?: return
        messagePort = WebViewCompat.createWebMessageChannel(webView)
        localPort?.setWebMessageCallback(Handler(Looper.getMainLooper()), this)
        WebViewCompat.postWebMessage(webView, WebMessageCompat(handshakePayload( sessionId), arrayOf(remotePort!!)), targetOrigin)
    }

    private fun currentOrigin(): Uri? {
        val uri = webView.url?.let { Uri.parse(it) } ?: return null
        val scheme = uri.scheme ?: return null
        val authority = uri.encodedAuthority ?: return null
        return Uri.Builder().scheme(scheme).encodedAuthority(authority).build()
    }

    override fun close() {
        try {
            localPort?.close()
            remotePort?.close()
        } catch (error: IllegalStateException) {
            // Closing a port that was already transferred to the page throws
            // IllegalStateException; the local port is closed before that.
            Log.d(TAG, "MessagePort has already been sent")
        }
        // Cleared even when closing threw, so the next handshake starts with no ports.
        messagePort = null
    }

    override fun postMessage(message: String): Boolean {
        val port = localPort ?: return false
        return try {
            port.postMessage(WebMessageCompat(message))
            true
        } catch (error: Throwable) {
            Log.e(TAG, "Could not send message through message transport", error)
            false
        }
    }

    override fun onMessage(port: WebMessagePortCompat, message: WebMessageCompat?) {
        message?.data?.let { onMessage(it) }
    }

    companion object {
        private const val TAG = "MessagePortTransport"
    }
}
