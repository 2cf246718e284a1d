/*
 * Prints a caught exception together with the action it interrupted. It emits nothing, so the
 * catching flow ends without further actions.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ListingHubTcListErrorHandler(
    private val action: Action,
) {
    suspend operator fun invoke(
        collector: FlowCollector<in Action>,
        e: Throwable
    ) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
