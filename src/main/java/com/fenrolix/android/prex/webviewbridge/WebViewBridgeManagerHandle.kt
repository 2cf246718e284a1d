/*
 * Receives notice, by session id, that a protocol session was destroyed.
 */
package com.fenrolix.android.prex.webviewbridge

interface WebViewBridgeManagerHandle {
    fun onDestroyed(sessionId: String)
}
