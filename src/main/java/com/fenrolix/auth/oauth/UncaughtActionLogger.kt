/*
 * Prints a caught exception together with the action being processed to standard output, using the
 * toString of each.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action

internal class UncaughtActionLogger(
    private val action: Action,
) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
