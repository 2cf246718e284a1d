/*
 * Minimal handle through which a holder can ask a bridge to stop.
 */
package com.fenrolix.android.prex.webviewbridge

interface WebViewBridgeHandle {
    fun stop()
}
