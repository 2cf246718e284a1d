/*
 * Reconnects the web socket after a one-second wait if the main activity is started; the flag is
 * read only before waiting.
 */
package com.fenrolix.android.prex.presentations.ui

import kotlinx.coroutines.delay

suspend fun MainViewModel.reconnectWebSocketAfterDelay() {
    if (isMainActivityStarted) {
        delay(1000)
        connectWebSocket()
    }
}
