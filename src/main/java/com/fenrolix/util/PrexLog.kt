/*
 * Sends app log messages to Android's Log and, for D, I, W and E, to an optional Datadog Logger,
 * using static state kept in the companion object. Each public level method hands its text to log,
 * which builds a tag from a stack frame, splits the text into chunks and passes every chunk to a
 * lambda that calls toLocal and toRemote. The setters for the Datadog logger, the level threshold
 * and the local block flag affect every later call. The tag-plus-message overloads format through
 * LoggerUtils before reaching the plain ones, and global attributes are merged per key and
 * mirrored to the Datadog logger.
 */
package com.fenrolix.util

import android.util.Log
import com.datadog.android.log.Logger
import com.fenrolix.core.LoggerUtils
import com.fenrolix.core.helpers.LogLevel

class PrexLog {
    companion object {
        private const val TAG = "[PrexApp]"

        /**
         * Frame index read by log, where log's own frame is 0 and larger values step further out
         * toward the caller; an index past the end of the stack makes log throw
         * ArrayIndexOutOfBoundsException.
         */
        private const val DEFAULT_STACK_DEPTH = 3

        /**
         * Checked only by toLocal, so setting it silences Android Log output while remote sending
         * continues.
         */
        private var isLocalLogBlocked: Boolean = false

        /**
         * Threshold checked by toRemote for every level but by toLocal only for V, so local D, I,
         * W and E output is written whatever this holds, unless local logging is blocked.
         */
        private var writableLogLevel: LogLevel = LogLevel.I

        /**
         * While null, toRemote and the attribute methods send nothing remotely.
         */
        private var datadogLogger: Logger? = null

        /**
         * The outer key is the attribute name sent to Datadog, and the inner map is that
         * attribute's accumulated value.
         */
        private val globalAttributes: MutableMap<String, MutableMap<String, Any>> = mutableMapOf()

        /**
         * Only stores the reference, so attributes already held in globalAttributes are not pushed
         * to the new logger here.
         */
        fun setDatadogLogger(logger: Logger?) {
            datadogLogger = logger
        }

        fun setWritableLogLevel(level: LogLevel) {
            writableLogLevel = level
        }

        fun setBlockLocalLog(blocked: Boolean) {
            isLocalLogBlocked = blocked
        }

        // Tags the message with the caller's class, method and line, and splits long messages into 2000-char chunks
        private fun log(log: String, depth: Int, isLargeLog: Boolean, logCaller: (String, String) -> Unit) {
            // The Throwable is never thrown; it only captures the current stack so the frame at
            // depth can be read.
            val stackTraceElement = Throwable("ForLog").stackTrace[depth]

            // Keeps only the segment after the last dot, so com.x.Foo$Companion becomes
            // Foo$Companion.
            val className = stackTraceElement.className.split(".").last()
            val methodName = stackTraceElement.methodName
            val lineNumber = stackTraceElement.lineNumber

            val modifiedTag = "$TAG[$className:$methodName:$lineNumber]${if (isLargeLog) "[Large]" else ""}"

            val lngth = log.length
            // Text of 2000 characters or fewer goes out in one call, and longer text is sent in
            // 2000-character pieces, in order, under the same tag. For 4500 characters the loop
            // emits 0 to 2000, 2000 to 4000 and 4000 to 4500, with the last end clamped to the
            // length.
            if (lngth > 2000) {
                var startIndex = 0
                var endIndex = 0
                while (startIndex < lngth) {
                    endIndex += 2000
                    logCaller(modifiedTag, log.substring(startIndex, if (endIndex > lngth) lngth else endIndex))
                    startIndex = endIndex
                }
            } else {
                logCaller(modifiedTag, log)
            }
        }

        fun v(
            log: String, throwable: Throwable? = null,
            depth: Int = DEFAULT_STACK_DEPTH,
            isLargeLog: Boolean = false
        ) {
            // V goes only to toLocal, and toRemote is never called for it.
            log(log, depth, isLargeLog) { tag, msg -> toLocal(LogLevel.V, tag, msg, throwable) }
        }

        fun d(
            log: String, throwable: Throwable? = null,
            depth: Int = DEFAULT_STACK_DEPTH,
            isLargeLog: Boolean = false
        ) {
            // Runs once per chunk, so a long message reaches Datadog as several separate entries.
            log(log, depth, isLargeLog) { tag, msg ->
                toLocal(LogLevel.D, tag, msg, throwable)
                toRemote(LogLevel.D, msg, throwable)
            }
        }

        fun i(
            log: String, throwable: Throwable? = null,
            additionalParams: Map<String, Any?>? = null, depth: Int = DEFAULT_STACK_DEPTH
        ) {
            // isLargeLog is fixed to false here, so info tags never carry [Large];
            // additionalParams become the Datadog attributes of every chunk.
            log(log, depth,  false) { tag, msg ->
                toLocal(LogLevel.I, tag, msg, throwable)
                toRemote(LogLevel.I, msg, throwable, additionalParams)
            }
        }

        fun w(
            log: String, throwable: Throwable? = null,
            attributes: Map<String, Any?>? = null, depth: Int = DEFAULT_STACK_DEPTH
        ) {
            log(log, depth,  false) { tag, msg ->
                toLocal(LogLevel.W, tag, msg, throwable)
                toRemote(LogLevel.W, msg, throwable, attributes)
            }
        }

        fun e(
            log: String, throwable: Throwable? = null,
            attributes: Map<String, Any?>? = null, depth: Int = DEFAULT_STACK_DEPTH
        ) {
            log(log, depth, false) { tag, msg ->
                toLocal(LogLevel.E, tag, msg, throwable)
                toRemote(LogLevel.E, msg, throwable, attributes)
            }
        }

        // Only formats the message; nothing is logged
        fun v(
            tag: String,
            message: String,
            methodName: String? = null,
            logId: String? = null,
            isLargeLog: Boolean = false,
            throwable: Throwable? = null, depth: Int = DEFAULT_STACK_DEPTH
        ) {
            LoggerUtils.getFormattedMsg(tag, message, methodName, logId)
        }

        fun d(
            tag: String,
            message: String,
            methodName: String? = null,
            logId: String? = null,
            isLargeLog: Boolean = false,
            throwable: Throwable? = null, depth: Int = DEFAULT_STACK_DEPTH
        ) {
            // Formats tag, message, methodName and logId through LoggerUtils and routes the result
            // through the plain d, keeping depth and isLargeLog.
            d(LoggerUtils.getFormattedMsg(tag, message, methodName, logId), throwable, depth, isLargeLog)
        }

        fun i(
            tag: String,
            message: String,
            methodName: String? = null,
            logId: String? = null,
            throwable: Throwable? = null, attributes: Map<String, Any?>? = null, depth: Int = DEFAULT_STACK_DEPTH
        ) {
            i(LoggerUtils.getFormattedMsg(tag, message, methodName, logId), throwable, attributes, depth)
        }

        fun w(
            tag: String, message: String,
            methodName: String? = null,
            logId: String? = null,
            throwable: Throwable? = null, attributes: Map<String, Any?>? = null, depth: Int = DEFAULT_STACK_DEPTH
        ) {
            w(LoggerUtils.getFormattedMsg(tag, message, methodName, logId), throwable, attributes, depth)
        }

        fun e(
            tag: String, message: String,
            methodName: String? = null,
            logId: String? = null,
            throwable: Throwable? = null, attributes: Map<String, Any?>? = null, depth: Int = DEFAULT_STACK_DEPTH) {
            e(LoggerUtils.getFormattedMsg(tag, message, methodName, logId), throwable, attributes, depth)
        }

        // The sub-log tag under the names other parts pass it by: caller for d, logging for i and w.
        fun d(tag: String, msg: String, caller: String) = d(tag, msg, methodName = caller)

        /**
         * A call with exactly three strings binds here rather than to the longer overload, because
         * Kotlin prefers the candidate that needs no default values; logId then stays null.
         */
        fun i(tag: String, message: String, logging: String) = i(tag, message, methodName = logging)

        fun w(tag: String, message: String, logging: String) = w(tag, message, methodName = logging)

        fun addGlobalAttributes(key: String, value: Map<String, Any>): Map<String, MutableMap<String, Any>> {
            // Merges into the existing inner map, so a duplicate inner key takes the new value,
            // while a new key gets a mutable copy of value. For example, adding {id=1} and then
            // {plan=a} under user leaves {id=1, plan=a}.
            globalAttributes[key] = globalAttributes[key]?.apply {
                putAll(value)
            } ?: value.toMutableMap()
            // Resends the whole merged map under key, not just the new entries.
            datadogLogger?.addAttribute(key, globalAttributes[key])

            // Returns the backing map itself, not a copy.
            return globalAttributes
        }

        fun removeGlobalAttributes(key: String, valueKeys: List<String>) {
            // An unknown key leaves the map untouched, and removing every inner key keeps an empty
            // map under key rather than dropping the key.
            globalAttributes[key]?.also { json ->
                valueKeys.forEach { json.remove(it) }
            }
            // Sends whatever remains for key, or null when key has no entry.
            datadogLogger?.addAttribute(key, globalAttributes[key])
        }

        /** Private Section **/

        private fun toLocal(level: LogLevel, tag: String, msg: String, throwable: Throwable?) {
            if (isLocalLogBlocked) return

            when(level) {
                LogLevel.V -> {
                    // V is the only level whose local output depends on the threshold: it is
                    // written only when writableLogLevel compares at or below V.
                    if (writableLogLevel <= LogLevel.V) {
                        if (throwable != null) Log.v(tag, msg, throwable) else Log.v(tag, msg)
                    }
                }
                LogLevel.D -> {
                    if (throwable != null) Log.d(tag, msg, throwable) else Log.d(tag, msg)
                }
                LogLevel.I -> {
                    if (throwable != null) Log.i(tag, msg, throwable) else Log.i(tag, msg)
                }
                LogLevel.W -> {
                    if (throwable != null) Log.w(tag, msg, throwable) else Log.w(tag, msg)
                }
                LogLevel.E -> {
                    if (throwable != null) Log.e(tag, msg, throwable) else Log.e(tag, msg)
                }
            }
        }

        private fun toRemote(level: LogLevel, msg: String, throwable: Throwable?, attributes: Map<String, Any?>? = null) {
            // Levels that compare below writableLogLevel are dropped before any Datadog call,
            // whatever isLocalLogBlocked holds.
            if (writableLogLevel > level) return

            when (level) {
                // V sends nothing remotely, even when the threshold would allow it.
                LogLevel.V -> {
                    // Do nothing
                }
                LogLevel.D -> {
                    // A null attributes map is sent as an empty one, and a null datadogLogger
                    // skips the call.
                    datadogLogger?.d(msg, throwable, attributes ?: emptyMap())
                }
                LogLevel.I -> {
                    datadogLogger?.i(msg, throwable, attributes ?: emptyMap())
                }
                LogLevel.W -> {
                    datadogLogger?.w(msg, throwable, attributes ?: emptyMap())
                }
                LogLevel.E -> {
                    datadogLogger?.e(msg, throwable, attributes ?: emptyMap())
                }
            }
        }
    }
}
