/*
 * Forwards only RequestListingHubPublicFlowAction values to the wrapped collector and drops
 * everything else, including null, which never matches the type check.
 */
package com.fenrolix.trade.domain.listingHub

import kotlinx.coroutines.flow.FlowCollector

class ListingHubPublicFlowFilter<T>(
	private val collector: FlowCollector<Any>
): FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		when(value) {
			is RequestListingHubPublicFlowAction -> { collector.emit(value) }
			else -> { }
		}
	}
}
