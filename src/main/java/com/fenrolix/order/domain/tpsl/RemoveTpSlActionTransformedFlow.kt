/*
 * A Flow that, on each collect, collects the wrapped flow through
 * RemoveTpSlActionFilteringCollector, so only RemoveTpSlAction values reach the caller.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveTpSlActionTransformedFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RemoveTpSlActionFilteringCollector(collector))
    }
}
