/*
 * Cold flow that collects the upstream through ListingHubPageViewFilterCollector on each collect,
 * so only page-view actions reach the caller; nothing runs until it is collected.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingHubPageViewFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<ListingHubPageViewAction> {

    override suspend fun collect(collector: FlowCollector<ListingHubPageViewAction>) {
        upstream.collect(ListingHubPageViewFilterCollector(collector))
    }
}
