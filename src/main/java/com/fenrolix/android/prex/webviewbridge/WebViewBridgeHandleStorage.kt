/*
 * Keeps bridge handles by id and manager handles; stop removes a handle before stopping it.
 */
package com.fenrolix.android.prex.webviewbridge

/**
 * Holds initiated handles.
 */
interface WebViewBridgeHandleStorage {
    val bridgeHandles: MutableMap<String, WebViewBridgeHandle>
    val bridgeManagerHandles: MutableSet<WebViewBridgeManagerHandle>

    fun stop(bridgeId: String) {
        bridgeHandles.remove(bridgeId)?.stop()
    }
}
