// Stand-in for Datadog Logs 2.x (dd-sdk-android-logs; only 3.x is served): enabling only records that logs are on.
package com.datadog.android.log

object Logs {
    @Volatile
    internal var configuration: LogsConfiguration? = null

    @JvmStatic
    fun enable(logsConfiguration: LogsConfiguration) {
        configuration = logsConfiguration
    }

    @JvmStatic
    fun isEnabled(): Boolean = configuration != null
}
