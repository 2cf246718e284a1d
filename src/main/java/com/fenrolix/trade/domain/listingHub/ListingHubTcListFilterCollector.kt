/*
 * Forwards only RequestListingHubTcListAction values to the wrapped collector and discards all
 * other values, including null.
 */
package com.fenrolix.trade.domain.listingHub

import kotlinx.coroutines.flow.FlowCollector

class ListingHubTcListFilterCollector(
    private val thisUnsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is RequestListingHubTcListAction) {
            thisUnsafeFlow.emit(value)
        }
    }
}
