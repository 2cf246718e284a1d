/*
 * Holds one order book snapshot of bid and ask levels and derives the best prices, the mid price
 * and a level's size relative to the largest order.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class OrderBookVO(val maxOrderQuantity: PrexNumber, val bids: List<Order>, val asks: List<Order>) {

    data class Order(val price: PrexNumber, val quantity: PrexNumber, val cumulativeQuantity: PrexNumber) {
        companion object {
            val empty = Order(PrexNumber.ZERO, PrexNumber.ZERO, PrexNumber.ZERO)
        }
    }

    /**
     * The first entry is taken as the best level, and an empty side gives zero, which then also
     * feeds into midPrice.
     */
    val bidPrice get() = (if (bids.size > 0) bids[0] else Order.empty).price
    val askPrice get() = (if (asks.size > 0) asks[0] else Order.empty).price
    val midPrice get() = (bidPrice + askPrice) / PrexNumber.fromNumber(2)

    val isEmpty get() = this == empty
    companion object {
        val empty = OrderBookVO(PrexNumber.ZERO, emptyList(), emptyList())
    }

    /**
     * Returns 0 when maxOrderQuantity is zero instead of dividing by it.
     */
    fun getRelativeQuantity(quantity: PrexNumber): Float = if (maxOrderQuantity.isZero()) 0f else (quantity / maxOrderQuantity).toFloat()
}
