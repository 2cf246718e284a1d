package com.fenrolix.core

import com.fenrolix.core.helpers.LogLevel
import com.fenrolix.core.helpers.LoggerHelper

object Logger {
    /**
     * Until a helper is set, every call below does nothing and returns null.
     */
    private var loggerHelper: LoggerHelper? = null

    /**
     * Every call passes this same depth, whether reached directly or through a domain overload.
     */
    private const val LOG_STACK_DEPTH = 5

    fun setLoggerHelper(helper: LoggerHelper) {
        loggerHelper = helper
    }

    /**
     * Simple overloads take a ready message; the domain overloads below prefix it first.
     */
    fun e(msg: String, params: Map<String, Any>? = null) = loggerHelper?.println(
        message = msg,
        level = LogLevel.E,
        stackDepth = LOG_STACK_DEPTH,
        extra = params,
    )

    fun w(msg: String, params: Map<String, Any>? = null) = loggerHelper?.println(
        message = msg,
        level = LogLevel.W,
        stackDepth = LOG_STACK_DEPTH,
        extra = params,
    )

    fun i(msg: String, params: Map<String, Any>? = null) = loggerHelper?.println(
        message = msg,
        level = LogLevel.I,
        stackDepth = LOG_STACK_DEPTH,
        extra = params,
    )

    /**
     * No level is passed here, so the level is whatever the helper defaults to.
     */
    fun d(msg: String, isDev: Boolean = false) = loggerHelper?.println(
        message = msg,
        stackDepth = LOG_STACK_DEPTH,
        enableFileLog = isDev,
    )

    fun v(msg: String, isDev: Boolean = false) = loggerHelper?.println(
        message = msg,
        level = LogLevel.V,
        stackDepth = LOG_STACK_DEPTH,
        enableFileLog = isDev,
    )

    /**
     * Builds the prefixed message, then hands it to the plain overload of the same level.
     */
    fun e(
        tag: String,
        message: String,
        category: String? = null,
        trackId: String? = null,
        params: Map<String, Any>? = null,
    ) {
        e(
            msg = LoggerUtils.getFormattedMsg(tag, message, category, trackId),
            params = params,
        )
    }

    fun w(
        tag: String,
        message: String,
        category: String? = null,
        trackId: String? = null,
        params: Map<String, Any>? = null,
    ) {
        w(
            msg = LoggerUtils.getFormattedMsg(tag, message, category, trackId),
            params = params,
        )
    }

    fun i(
        tag: String,
        message: String,
        category: String? = null,
        trackId: String? = null,
        params: Map<String, Any>? = null,
    ) {
        i(
            msg = LoggerUtils.getFormattedMsg(tag, message, category, trackId),
            params = params,
        )
    }

    /**
     * Takes an isDev flag instead of params, matching the plain debug overload.
     */
    fun d(
        tag: String,
        message: String,
        category: String? = null,
        trackId: String? = null,
        isDev: Boolean = false,
    ) {
        d(
            msg = LoggerUtils.getFormattedMsg(tag, message, category, trackId),
            isDev = isDev,
        )
    }

    // The formatted message is built but not printed.
    fun v(
        tag: String,
        message: String,
        category: String? = null,
        trackId: String? = null,
        isDev: Boolean = false,
    ) {
        LoggerUtils.getFormattedMsg(tag, message, category, trackId)
    }
}
