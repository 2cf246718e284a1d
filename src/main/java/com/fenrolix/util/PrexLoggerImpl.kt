package com.fenrolix.util

import com.fenrolix.core.common.PrexLogger

/**
 * Forwards every call to PrexLog.
 */
class PrexLoggerImpl: PrexLogger {
    override fun v(log: String?, throwable: Throwable?, depth: Int, isLargeLog: Boolean) {
        // depth is not forwarded here, so PrexLog's default of 3 applies. The same holds for plain
        // d and i and for tagged v, d, i and w. Plain w and e and tagged e pass depth through.
        PrexLog.v(log.toString(), throwable= throwable, isLargeLog = isLargeLog)
    }
    override fun v(tag: String, log: String, firstContent: String?, secondContent: String?,
                   isLargeLog: Boolean, throwable: Throwable?, depth: Int) {
        // PrexLog's tagged v only builds the formatted message, so this call writes nothing.
        PrexLog.v(tag, log, firstContent, secondContent, isLargeLog = isLargeLog, throwable = throwable)
    }

    override fun d(log: String?, throwable: Throwable?, depth: Int, isLargeLog: Boolean) {
        PrexLog.d(log.toString(), throwable, isLargeLog = isLargeLog)
    }
    override fun d(tag: String, log: String, firstContent: String?, secondContent: String?,
                   isLargeLog: Boolean, throwable: Throwable?,
                   depth: Int
    ) {
        PrexLog.d(tag, log, firstContent, secondContent, isLargeLog = isLargeLog, throwable = throwable)
    }

    override fun i(log: String?, throwable: Throwable?, attributes: Map<String, Any?>?, depth: Int) {
        PrexLog.i(log.toString(), throwable, attributes)
    }
    override fun i(tag: String, log: String, firstContent: String?, secondContent: String?,
                   throwable: Throwable?, attributes: Map<String, Any?>?,
                   depth: Int
    ) {
        PrexLog.i(
            tag = tag, log = log, firstContent = firstContent, secondContent = secondContent,
            throwable = throwable, attributes = attributes
        )
    }

    override fun w(log: String?, throwable: Throwable?, attributes: Map<String, Any?>?, depth: Int) {
        PrexLog.w(log.toString(), throwable, attributes, depth)
    }
    override fun w(tag: String, log: String, firstContent: String?, secondContent: String?,
                   throwable: Throwable?, attributes: Map<String, Any?>?,
                   depth: Int
    ) {
        PrexLog.w(
            tag = tag, log = log, firstContent = firstContent, secondContent = secondContent,
            throwable = throwable, attributes = attributes
        )
    }

    override fun e(log: String?, throwable: Throwable?, attributes: Map<String, Any?>?, depth: Int) {
        PrexLog.e(log.toString(), throwable, attributes, depth)
    }
    override fun e(tag: String, log: String, firstContent: String?, secondContent: String?,
                   throwable: Throwable?, attributes: Map<String, Any?>?,
                   depth: Int
    ) {
        PrexLog.e(
            tag = tag, log = log, firstContent = firstContent, secondContent = secondContent,
            throwable = throwable, attributes = attributes, depth = depth
        )
    }
}
