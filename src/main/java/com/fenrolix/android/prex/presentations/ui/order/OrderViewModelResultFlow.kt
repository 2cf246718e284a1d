/*
 * Exposes an untyped upstream flow as a flow of OrderResultRO by collecting it through
 * OrderViewModelResultCollector, which converts every item.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultRO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderViewModelResultFlow(
    private val flow: Flow<Any?>,
) : Flow<OrderResultRO> {

    override suspend fun collect(collector: FlowCollector<OrderResultRO>) {
        flow.collect(OrderViewModelResultCollector(collector))
    }
}
