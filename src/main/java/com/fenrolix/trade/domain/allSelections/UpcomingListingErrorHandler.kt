/*
 * Prints an exception together with the action being processed to standard output; nothing is
 * rethrown or emitted.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action

internal class UpcomingListingErrorHandler(private val action: Action) {
    suspend fun handle(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
