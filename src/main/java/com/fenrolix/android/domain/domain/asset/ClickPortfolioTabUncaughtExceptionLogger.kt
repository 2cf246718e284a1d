/*
 * Prints an uncaught exception together with the action being processed to standard output.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

public class ClickPortfolioTabUncaughtExceptionLogger(
    private val action: Action,
) {
    public fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
