// Stand-in for Datadog Logs 2.x configuration (dd-sdk-android-logs 2.x is not served).
package com.datadog.android.log

class LogsConfiguration private constructor() {
    class Builder {
        fun build() = LogsConfiguration()
    }
}
