/*
 * A Flow that, on each collect, collects the wrapped flow through
 * UpdatePendingOrderTpSlSubmitActionFilteringCollector, so only
 * RequestUpdatePendingOrderTpSlSubmitAction values reach the caller.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdatePendingOrderTpSlSubmitActionTransformedFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(UpdatePendingOrderTpSlSubmitActionFilteringCollector(collector))
    }
}
