// Stand-in for the Datadog Logs 2.x Logger (not served): writes to logcat when asked, keeps attributes, sends nothing.
package com.datadog.android.log

import android.util.Log

class Logger private constructor(
    private val name: String,
    private val service: String?,
    private val logcatLogsEnabled: Boolean,
) {
    private val attributes: MutableMap<String, Any?> = linkedMapOf()

    fun addAttribute(key: String, value: Any?) {
        synchronized(attributes) { attributes[key] = value }
    }

    fun d(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.DEBUG, message, throwable, attributes)

    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.INFO, message, throwable, attributes)

    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.WARN, message, throwable, attributes)

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.ERROR, message, throwable, attributes)

    private fun log(priority: Int, message: String, throwable: Throwable?, localAttributes: Map<String, Any?>) {
        if (!Logs.isEnabled() || !logcatLogsEnabled) return
        val all = synchronized(attributes) { attributes + localAttributes }
        val text = buildString {
            append(message)
            if (all.isNotEmpty()) append(' ').append(all)
            if (throwable != null) append('\n').append(Log.getStackTraceString(throwable))
        }
        Log.println(priority, service?.let { "$name/$it" } ?: name, text)
    }

    class Builder {
        private var name: String = "Datadog"
        private var service: String? = null
        private var logcatLogsEnabled = false

        fun setService(service: String) = apply { this.service = service }
        /**
         * This setter and the two bundle setters ignore their flag and return the builder
         * unchanged, whereas Datadog's builder stores each setting.
         */
        fun setNetworkInfoEnabled(enabled: Boolean) = this
        fun setLogcatLogsEnabled(enabled: Boolean) = apply { logcatLogsEnabled = enabled }
        fun setBundleWithRumEnabled(enabled: Boolean) = this
        fun setBundleWithTraceEnabled(enabled: Boolean) = this
        fun setName(name: String) = apply { this.name = name }
        fun build() = Logger(name, service, logcatLogsEnabled)
    }
}
