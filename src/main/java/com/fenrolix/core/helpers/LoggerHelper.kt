/*
 * Logging interface whose println defaults to level D, file logging off and no extra data, with
 * file capture started and stopped separately.
 */
package com.fenrolix.core.helpers

/**
 * Private to this file and used only as println's default stackDepth.
 */
private const val LOG_STACK_DEPTH = 4

interface LoggerHelper {

    fun println(
        message: String,
        throwable: Throwable? = null,
        level: LogLevel = LogLevel.D,
        stackDepth: Int = LOG_STACK_DEPTH,
        enableFileLog: Boolean = false,
        extra: Map<String, Any?>? = null
    )

    fun startSavingLogToFile()
    fun stopSavingLogToFile()
    fun moveLogFileToExternal(): String
}
