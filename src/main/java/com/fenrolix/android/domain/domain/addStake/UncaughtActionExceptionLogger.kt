/*
 * Prints an uncaught exception and the action being processed to standard output rather than
 * through Logger.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action

internal class UncaughtActionExceptionLogger(
    private val action: Action,
) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
