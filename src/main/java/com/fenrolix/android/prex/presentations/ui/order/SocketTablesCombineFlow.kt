/*
 * The suppression allows calling the coroutine library's internal combineInternal. That call
 * merges every source flow into a single OrderVO.SocketTables stream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.order.OrderVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * sampled socket tables flow와 product flow를 결합하여 OrderVO.SocketTables를 내보내는 flow.
 */
class SocketTablesCombineFlow(private val flows: Array<Flow<Any?>>) : Flow<OrderVO.SocketTables> {

    override suspend fun collect(collector: FlowCollector<OrderVO.SocketTables>) {
        // Each collection builds a new value array through the factory and binds a new
        // SocketTablesCombiner. Every source is collected again each time.
        collector.combineInternal(
            flows = flows,
            arrayFactory = TablesSocketArrayFactory(flows),
            transform = SocketTablesCombiner()::combine
        )
    }
}
