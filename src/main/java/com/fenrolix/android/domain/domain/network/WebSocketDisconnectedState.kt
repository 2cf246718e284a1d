/*
 * Disconnected WebSocket state as a NetworkState, carrying an optional close code plus
 * skip-reconnect and background flags.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.core.data.config.WebSocketCloseCode

data class WebSocketDisconnectedState(
    val code: Int? = null,
    val skipReconnect: Boolean = false,
    val isBackground: Boolean = false,
) : NetworkState() {
    /**
     * A null code yields false; only the TRY_AGAIN_LATER code counts as expired.
     */
    val isSessionExpired: Boolean
        get() = code == WebSocketCloseCode.TRY_AGAIN_LATER.code
}
