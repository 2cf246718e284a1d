/*
 * Prints an uncaught throwable with its action; depositHistoryTransform calls this from its final
 * catch.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

// Effect: Deposit History — catch
internal fun depositHistoryErrorHandler(e: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
