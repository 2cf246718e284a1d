/*
 * Prints an uncaught exception from image save error handling, together with its action, to
 * standard output.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action

internal fun logUncaughtImageSaveError(action: Action, e : Throwable) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
