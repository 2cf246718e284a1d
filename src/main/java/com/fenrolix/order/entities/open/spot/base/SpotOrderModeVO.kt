/*
 * Pairs a side with an input currency, which together select one of the four order modes.
 */
package com.fenrolix.order.entities.open.spot.base

data class SpotOrderModeVO(
    val buySellType: SpotBuySellType,
    val currency: SpotOrderCurrency,
) {
    companion object {
        /**
         * Buying in quote currency; `orderModeVO` falls back to this for unknown strings.
         */
        val empty = SpotOrderModeVO(
            buySellType = SpotBuySellType.BUY,
            currency = SpotOrderCurrency.QuoteCurrency,
        )
    }
}
