/*
 * Collector that forwards only ListingHubPageViewAction values downstream and drops every other
 * value, so a flow of any type can be filtered.
 */
package com.fenrolix.trade.domain.listingHub

import kotlinx.coroutines.flow.FlowCollector

class ListingHubPageViewFilterCollector<T>(
    private val downstream: FlowCollector<ListingHubPageViewAction>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is ListingHubPageViewAction) {
            downstream.emit(value)
        }
    }
}
