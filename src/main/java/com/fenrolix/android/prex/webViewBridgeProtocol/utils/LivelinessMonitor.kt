/*
 * Runs one cancellable watchdog coroutine in the given scope that logs a
 * "webview_bridge_not_responding" warning after the timeout unless start or stop is called again
 * first. A connection counter is adjusted by the add and remove methods and read only when the
 * warning fires, to report whether any connection is counted.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LivelinessMonitor(
    private val coroutineScope: CoroutineScope
) {
	private var bridgeConnections = 0
	private var watchJob: Job? = null

	fun addBridgeConnection() {
		bridgeConnections += 1
	}

	fun removeBridgeConnections() {
		// The guard keeps the count at zero or above when removals outnumber additions.
		if (bridgeConnections > 0) {
			bridgeConnections -= 1
		}
	}

	// Restarts the watchdog; a warning is logged if it is not restarted or stopped within the timeout.
	fun start() {
		watchJob?.cancel()
		watchJob = coroutineScope.launch {
			delay(LIVELINESS_TIMEOUT_MS)
			val errorMessage =
				"No message received from WebView bridge within $LIVELINESS_TIMEOUT_MS milliseconds"
			PrexLog.w("webview_bridge_not_responding", attributes = mapOf(
				"error_category" to "runtime_errors",
				"error_message" to errorMessage,
				"bridge_connection" to (bridgeConnections > 0),
				"domain" to "trade",
				"log_version" to 1
			))
		}
	}

	fun stop() {
		watchJob?.cancel()
		watchJob = null
	}

	private companion object {
		const val LIVELINESS_TIMEOUT_MS = 10000L
	}
}
