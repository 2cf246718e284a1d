/*
 * Prints an uncaught exception and its action to standard output under a Redux tag.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action

internal fun logUncaughtRequestPreviewException(action: Action, e: Throwable) {
    kotlin.io.println("[Redux] Uncaught exception: $e while processing $action")
}
