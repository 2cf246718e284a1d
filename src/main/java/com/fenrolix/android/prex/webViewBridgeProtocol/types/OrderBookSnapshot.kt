/*
 * Turns an order book value object into bid and ask lists of price and quantity strings.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import com.fenrolix.android.entities.order.OrderBookVO

data class OrderBookSnapshot(
    val bids: List<List<String>>,
    val asks: List<List<String>>,
) {
    companion object {
        fun fromVO(vo: OrderBookVO): OrderBookSnapshot {
            // Each level becomes a two-element list with price first and quantity second, in the
            // order the value object gives.
            val bids = vo.bids.map { listOf(it.price.toString(), it.quantity.toString()) }
            val asks = vo.asks.map { listOf(it.price.toString(), it.quantity.toString()) }
            return OrderBookSnapshot(
                bids = bids,
                asks = asks,
            )
        }
    }
}
