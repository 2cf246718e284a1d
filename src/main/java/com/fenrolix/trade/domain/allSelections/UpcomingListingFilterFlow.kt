/*
 * Cold flow that, on each collection, collects its upstream through
 * UpcomingListingFilterCollector, so downstream sees only AllSelectionClickUpcomingListing
 * actions, in upstream order.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpcomingListingFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(
            collector = UpcomingListingFilterCollector(collector)
        )
    }
}
