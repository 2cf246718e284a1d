/*
 * Shared contract of the bridge transports; onAck accepts a cookie only when it equals sessionId.
 */
package com.fenrolix.android.prex.webviewbridge

interface MessageTransport {
    val sessionId: String

    val onMessage: (String) -> Unit
    fun handshake()
    fun close()
    fun postMessage(message: String): Boolean
    fun onAck(cookie: String): Boolean {
        return cookie == sessionId
    }
}
