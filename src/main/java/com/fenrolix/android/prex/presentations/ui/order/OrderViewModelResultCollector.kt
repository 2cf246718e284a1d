/*
 * Adapts a collector of OrderResultRO so that it accepts raw values: each value is cast to
 * OrderResultVO, converted with OrderResultRO.create and passed on, and a value of any other type
 * throws.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.order.OrderResultVO
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultRO
import kotlinx.coroutines.flow.FlowCollector

internal class OrderViewModelResultCollector<T>(
    private val collector: FlowCollector<OrderResultRO>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            OrderResultRO.create(value as OrderResultVO),
        )
    }
}
