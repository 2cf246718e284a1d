/*
 * Filters an upstream flow down to ListingHubClickItemAction values. Nothing runs until collect is
 * called, which then collects the upstream through a filtering collector wrapped around the
 * caller's.
 */
package com.fenrolix.trade.domain.listingHub

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingHubClickItemFilterFlow(
    private val thisUnsafeTransform: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        thisUnsafeTransform.collect(
            collector =
                ListingHubClickItemFilterCollector(
                    thisUnsafeFlow = collector,
                ),
        )
    }
}
