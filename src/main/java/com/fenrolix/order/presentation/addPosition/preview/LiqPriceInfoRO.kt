/*
 * Holds the four preformatted strings that the liquidation-price section displays, plus an
 * all-blank instance and a sample instance for previews.
 */
package com.fenrolix.order.presentation.addPosition.preview

data class LiqPriceInfoRO(
    val title: String,
    val totalLiqPrice: String,
    val existingLiqPrice: String,
    val addingLiqPrice: String,
) {
    companion object {
        val empty = LiqPriceInfoRO(
            title = "",
            totalLiqPrice = "",
            existingLiqPrice = "",
            addingLiqPrice = "",
        )
        /**
         * Fixed sample values used by the composable preview; internal keeps them out of other
         * modules.
         */
        internal val preview = LiqPriceInfoRO(
            title = "Est. liquidation price (USDT)",
            totalLiqPrice = "18,000.00",
            existingLiqPrice = "17,500.00",
            addingLiqPrice = "18,500.00",
        )
    }
}
