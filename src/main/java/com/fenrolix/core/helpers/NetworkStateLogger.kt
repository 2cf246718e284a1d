package com.fenrolix.core.helpers

interface NetworkStateLogger {
    suspend fun logNetworkState(
        tag: String,
        reason: String,
        retryCount: Int = 1,
        extra: Map<String, Any?> = emptyMap()
    )
}
