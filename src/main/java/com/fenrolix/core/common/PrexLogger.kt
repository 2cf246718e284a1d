/*
 * Declares a logging contract for v, d, i, w and e, each with two overloads. The short form takes
 * a nullable message, and the tagged form adds a tag, category and detail. v and d take a flag,
 * while i, w and e take an extra map instead. Every method defaults stackDepth to 3.
 */
package com.fenrolix.core.common

interface PrexLogger {
    companion object {
        /**
         * The constant is private, so callers and implementations see 3 only through the default
         * arguments.
         */
        private const val DEFAULT_STACK_DEPTH = 3
    }

    /**
     * A call with one string, or with a string followed by null, resolves to this short form. Two
     * strings pick the tagged overload, because the second parameter here is a Throwable.
     */
    fun v(
        message: String?,
        throwable: Throwable? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
        flag: Boolean = false,
    )

    /**
     * Both tag and message are required and non-null here. Everything after them may be left out.
     */
    fun v(
        tag: String,
        message: String,
        category: String? = null,
        detail: String? = null,
        flag: Boolean = false,
        throwable: Throwable? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
    )

    fun d(
        message: String?,
        throwable: Throwable? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
        flag: Boolean = false,
    )

    fun d(
        tag: String,
        message: String,
        category: String? = null,
        detail: String? = null,
        flag: Boolean = false,
        throwable: Throwable? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
    )

    fun i(
        message: String?,
        throwable: Throwable? = null,
        extra: Map<String, Any?>? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
    )

    fun i(
        tag: String,
        message: String,
        category: String? = null,
        detail: String? = null,
        throwable: Throwable? = null,
        extra: Map<String, Any?>? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
    )

    fun w(
        message: String?,
        throwable: Throwable? = null,
        extra: Map<String, Any?>? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
    )

    fun w(
        tag: String,
        message: String,
        category: String? = null,
        detail: String? = null,
        throwable: Throwable? = null,
        extra: Map<String, Any?>? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
    )

    fun e(
        message: String?,
        throwable: Throwable? = null,
        extra: Map<String, Any?>? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
    )

    fun e(
        tag: String,
        message: String,
        category: String? = null,
        detail: String? = null,
        throwable: Throwable? = null,
        extra: Map<String, Any?>? = null,
        stackDepth: Int = DEFAULT_STACK_DEPTH,
    )
}
