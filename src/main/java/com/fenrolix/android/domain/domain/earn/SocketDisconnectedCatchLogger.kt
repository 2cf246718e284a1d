/*
 * Prints an uncaught exception with its action to standard output, without rethrowing.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action

internal fun logSocketDisconnectedException(e: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
