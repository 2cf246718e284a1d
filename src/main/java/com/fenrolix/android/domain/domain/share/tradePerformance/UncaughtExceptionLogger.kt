package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action

// Last-resort handler that prints an exception that escaped an action's flow.
internal class UncaughtExceptionLogger(private val action: Action) {
    /**
     * Only prints to stdout; the exception is swallowed, never rethrown.
     */
    operator fun invoke(e: Throwable) {
        println("[Redux] Uncaught exception: ${e} while processing $action")
    }
}
