/*
 * Holds a timestamped list of conditional orders, each keeping its sizes and trigger price as raw
 * strings rather than parsed numbers.
 */
package com.fenrolix.android.entities.holding

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide

data class ConditionalHoldingVO(
    val orders: List<HoldingOrder>,
    val timestamp: String,
) {
    /**
     * One order's side, sizes and trigger price, plus the trigger direction.
     */
    data class HoldingOrder(
        val orderId: String,
        val symbol: String,
        val side: OrderSide,
        val amount: String,
        val qty: String,
        val triggerPrice: String,
        val triggerDirection: ConditionalOrderTriggerDirection,
    )
}
