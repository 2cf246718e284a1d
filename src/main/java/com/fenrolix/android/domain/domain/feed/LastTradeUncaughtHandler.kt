/*
 * Prints an unhandled last-trade exception together with its action to standard output and does
 * not rethrow it.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.Action

internal class LastTradeUncaughtHandler(private val action: Action) {
    fun handle(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
