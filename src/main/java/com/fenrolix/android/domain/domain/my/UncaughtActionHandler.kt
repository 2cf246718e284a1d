/*
 * Prints a failed action and its exception to standard output without rethrowing.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

internal fun handleUncaughtAction(e: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
