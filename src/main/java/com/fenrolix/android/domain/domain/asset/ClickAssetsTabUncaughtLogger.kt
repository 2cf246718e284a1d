/*
 * Prints an exception with the action being processed to standard output and does not rethrow it.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

class ClickAssetsTabUncaughtLogger(
    private val action: Action,
) {
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
