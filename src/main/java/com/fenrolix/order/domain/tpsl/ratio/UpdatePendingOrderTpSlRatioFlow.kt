/*
 * Filters an upstream action flow by type through a collector wrapper.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [UpdatePendingOrderTpSlRatioAction]s of the upstream flow. */
internal class UpdatePendingOrderTpSlRatioFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // A new filter wraps each collector, so no state carries between collections.
        upstream.collect(UpdatePendingOrderTpSlRatioFilter(collector))
    }
}
