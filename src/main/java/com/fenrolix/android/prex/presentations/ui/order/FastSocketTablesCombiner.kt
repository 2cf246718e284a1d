/*
 * Builds a SocketFastTables from the latest product detail and ticker values that a combine pass
 * hands over, and emits it downstream.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.instrument.IProductTicker
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.order.OrderVO
import kotlinx.coroutines.flow.FlowCollector

internal class FastSocketTablesCombiner() {
    suspend fun combine(
        collector: FlowCollector<OrderVO.SocketFastTables>,
        args: Array<Any?>,
    ) {
        // These casts throw unless the product-detail flow comes first and the ticker flow second.
        collector.emit(
            OrderVO.SocketFastTables(
                productDetail = args[0] as IProductType,
                productTicker = args[1] as IProductTicker,
            )
        )
    }
}
