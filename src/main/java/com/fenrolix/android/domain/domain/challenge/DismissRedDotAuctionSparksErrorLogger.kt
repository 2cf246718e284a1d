/*
 * Prints an uncaught exception together with the action it came from; the collector argument is
 * accepted but never used.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class DismissRedDotAuctionSparksErrorLogger(
    private val action: Action
) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
