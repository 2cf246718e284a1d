/*
 * Wraps an upstream flow so that collectors receive only the values that
 * ListingHubPublicFlowFilter passes through.
 */
package com.fenrolix.trade.domain.listingHub

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingHubPublicFlow(
	private val upstream: Flow<Any?>
): Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		upstream.collect(ListingHubPublicFlowFilter<Any?>(collector))
	}
}
