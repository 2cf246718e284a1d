/*
 * Prints to standard output the throwable that escaped and the action being processed.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

internal fun logAssetPositionsBannerClickUncaughtException(e: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
