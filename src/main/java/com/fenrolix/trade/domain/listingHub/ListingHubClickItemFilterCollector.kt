/*
 * Passes only ListingHubClickItemAction values on to the wrapped collector and silently drops
 * everything else, including null.
 */
package com.fenrolix.trade.domain.listingHub

import kotlinx.coroutines.flow.FlowCollector

class ListingHubClickItemFilterCollector(
    private val thisUnsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ListingHubClickItemAction) {
            thisUnsafeFlow.emit(value)
        }
    }
}
