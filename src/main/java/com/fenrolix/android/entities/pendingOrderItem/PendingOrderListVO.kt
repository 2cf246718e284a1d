/*
 * Turns a keyed map of pending orders into display items sharing one swap, instrument and config,
 * ordered from the largest quote amount down, and drops the keys.
 */
package com.fenrolix.android.entities.pendingOrderItem

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO

data class PendingOrderListVO(
    val pSwapVO: PSwapVO,
    val instrumentVO: InstrumentVO,
    val pendingOrderMap: Map<String, PendingOrderVO>,
    val configVO: PendingOrderCollectionConfigVO,
) {
    val items = pendingOrderMap.values.map { pendingOrderVO ->
        PendingOrderItemVO(
            pSwapVO, instrumentVO, pendingOrderVO, configVO
        )
    }.sortedByDescending { it.qtyInQuoteCurrency }
}
/**
 * Counts the built items, one per map entry.
 */
fun PendingOrderListVO.openPendingOrderCount() = items.size
