// Stand-in for truetime-android's TrueTimeParameters (the library is not served by any registry).
package com.instacart.truetime.time

/**
 * The NTP hosts are named by the caller; with none, every sync fails and now() returns the
 * device time.
 */
data class TrueTimeParameters(
    val ntpHostPool: List<String> = emptyList(),
    val syncIntervalInMillis: Long = 60 * 60 * 1000L,
    val connectionTimeoutInMillis: Int = 30_000,
    val rootDelayMax: Float = 100f,
    val rootDispersionMax: Float = 100f,
    val serverResponseDelayMax: Int = 750,
) {
    class Builder {
        private var params = TrueTimeParameters()

        fun ntpHostPool(hosts: List<String>) = apply { params = params.copy(ntpHostPool = hosts) }

        fun syncIntervalInMillis(millis: Long) = apply { params = params.copy(syncIntervalInMillis = millis) }

        fun buildParams(): TrueTimeParameters = params
    }
}
