// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.order.OrderVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Each collect combines the given flows and emits a SocketSlowTables once every flow has emitted,
 * then again on each later emission from any of them.
 */
internal class OrderViewModelSlowSocketFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: OrderViewModel,
) : Flow<OrderVO.SocketSlowTables> {

    override suspend fun collect(collector: FlowCollector<OrderVO.SocketSlowTables>) {
        // The combiner holds the view model so it can read the socket-connection flag on every
        // pass.
        val combiner = SlowSocketTablesCombiner(viewModel)
        collector.combineInternal(
            flows = flows,
            arrayFactory = OrderViewModelSlowSocketArrayFactory(flows),
            transform = combiner::combine,
        )
    }
}
