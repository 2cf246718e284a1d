/*
 * Last-resort catch handler that prints the error and the triggering action to stdout and emits
 * nothing, so the failed flow simply completes.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ListingHubPageViewErrorHandler(private val action: Action) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action>, error: Throwable) {
        println("[Redux] Uncaught exception: $error while processing $action")
    }
}
