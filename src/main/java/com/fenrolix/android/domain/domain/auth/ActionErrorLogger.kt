package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

/**
 * Logs error events for diagnostics.
 *
 * @param action Incoming action dispatched through the pipeline.
 */
internal class ActionErrorLogger(private val action: Action) {
    fun log(throwable: Throwable) {
        // Prints only the throwable's toString to standard output, with no stack trace.
        println("[Redux] Uncaught exception: $throwable while processing $action")
    }
}
