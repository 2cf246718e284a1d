/*
 * Prints a caught exception with the action being processed, swallowing it instead of rethrowing.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

internal class OpenEarnHistoryErrorLogger(
    private val action: Action,
) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
