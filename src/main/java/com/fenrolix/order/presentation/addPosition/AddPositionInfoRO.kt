package com.fenrolix.order.presentation.addPosition

import androidx.compose.runtime.Stable
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderCurrency

/**
 * Data class representing position information when adding to a position.
 *
 * This includes the currency mode (base/quote), position sizes, the base currency name
 * and the liquidation price.
 *
 * @property currency The current currency mode (base or quote) for the order amount.
 * @property totalPositionSize The total position size.
 * @property totalPositionSizeEstimated The estimated total position size.
 * @property baseCurrencyName The name/symbol of the base currency for display.
 * @property liqPrice The liquidation price.
 * @property showPlaceholder Whether to show placeholder values.
 */
@Stable
data class AddPositionInfoRO(
    val currency: PerpetualOrderCurrency,
    val totalPositionSize: String,
    val totalPositionSizeEstimated: String,
    val baseCurrencyName: String,
    val liqPrice: String,
    val showPlaceholder: Boolean,
) {
    companion object {
        /**
         * Starting value before any position data exists. Every string is empty, so these fields
         * mean nothing unless showPlaceholder is true. Anything that sets showPlaceholder to false
         * must fill every string too.
         */
        @Stable
        val empty = AddPositionInfoRO(
            currency = PerpetualOrderCurrency.QuoteCurrency,
            totalPositionSize = "",
            totalPositionSizeEstimated = "",
            baseCurrencyName = "",
            liqPrice = "",
            showPlaceholder = true,
        )

        /**
         * Internal, so only this module can see it. It pairs showPlaceholder = false with filled,
         * pre-formatted strings, such as "10,020.83" with a thousands separator.
         */
        internal val preview = AddPositionInfoRO(
            currency = PerpetualOrderCurrency.QuoteCurrency,
            totalPositionSize = "10,020.83",
            totalPositionSizeEstimated = "0.14833",
            baseCurrencyName = "BTC",
            liqPrice = "10.00",
            showPlaceholder = false,
        )
    }
}
