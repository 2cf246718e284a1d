/*
 * Prints the uncaught error together with the action that was being processed to standard output.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

class AssetClickGroupSectionErrorLogger(private val action: Action) {
    fun logError(error: Throwable) {
        println("[Redux] Uncaught exception: $error while processing $action")
    }
}
