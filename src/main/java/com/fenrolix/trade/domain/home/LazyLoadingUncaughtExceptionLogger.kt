/*
 * Prints an exception that escaped a lazy-loading flow, together with the action being processed.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action

class LazyLoadingUncaughtExceptionLogger(private val action: Action) {
    fun log(exception: Throwable) {
        println("[Redux] Uncaught exception: $exception while processing $action")
    }
}
