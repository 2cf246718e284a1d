/*
 * Error handler for the swipe flow that logs a warning tagged ListingHub with only the throwable's
 * message and emits nothing, so the error is swallowed.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ListingHubSwipeTCCardErrorHandler : suspend (FlowCollector<Action>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Action>, throwable: Throwable) {
        Logger.w("ListingHub", "Error in swipeTCCard: ${throwable.message}")
    }
}
