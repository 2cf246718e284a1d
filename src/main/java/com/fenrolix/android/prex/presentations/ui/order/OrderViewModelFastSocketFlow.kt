// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.order.OrderVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A cold flow: each collect runs its own combine over the given flows. It emits a SocketFastTables
 * once every flow has produced a value, then again whenever any flow emits.
 */
internal class OrderViewModelFastSocketFlow(
    private val flows: Array<Flow<*>>,
) : Flow<OrderVO.SocketFastTables> {

    override suspend fun collect(collector: FlowCollector<OrderVO.SocketFastTables>) {
        // A new combiner is made for each collection; it keeps no state between passes.
        val combiner = FastSocketTablesCombiner()
        collector.combineInternal(
            flows = flows,
            arrayFactory = OrderViewModelFastSocketArrayFactory(flows),
            transform = combiner::combine,
        )
    }
}
