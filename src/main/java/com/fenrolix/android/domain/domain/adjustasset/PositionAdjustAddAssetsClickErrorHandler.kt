/*
 * Prints an uncaught throwable and the Redux action it interrupted to standard output, and never
 * rethrows it.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action

class PositionAdjustAddAssetsClickErrorHandler(private val action: Action) {
    operator fun invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
