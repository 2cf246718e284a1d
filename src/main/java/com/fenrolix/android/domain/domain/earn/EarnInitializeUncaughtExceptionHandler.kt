/*
 * Prints an exception to standard output together with the action that was being processed when it
 * was thrown.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action

internal class EarnInitializeUncaughtExceptionHandler(
    private val action: Action
) {
    fun handle(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
