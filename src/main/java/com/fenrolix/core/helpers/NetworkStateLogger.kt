/*
 * Suspending logger for a network state by type and domain, with retryCount defaulting to 1.
 */
package com.fenrolix.core.helpers

interface NetworkStateLogger {
    suspend fun logNetworkState(
        type: String,
        domain: String,
        retryCount: Int = 1,
        additionalParams: Map<String, Any?> = emptyMap()
    )
}
