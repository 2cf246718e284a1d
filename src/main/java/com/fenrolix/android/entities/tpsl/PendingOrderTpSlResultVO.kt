/*
 * Holds a pending order's take-profit and stop-loss trigger prices with a timestamp.
 */
package com.fenrolix.android.entities.tpsl

data class PendingOrderTpSlResultVO(
    val order: Order,
    val timestamp: String,
) {
    data class Order(
        val orderId: String,
        val orderTpTriggerPrice: String,
        val orderSlTriggerPrice: String,
    )
}
