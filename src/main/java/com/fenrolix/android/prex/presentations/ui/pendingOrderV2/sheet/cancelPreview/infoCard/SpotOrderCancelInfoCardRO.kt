/*
 * Carries preformatted display strings for a spot pending order's cancel card: the perpetual
 * card's fields minus time, margin, liquidation price and the quantity-order flag.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard

data class SpotOrderCancelInfoCardRO(
    val triggerPrice: String,
    val estQtyInQuoteCurrency: String,
    val estQtyInBaseCurrency: String,
    val displayShortName: String,
    val quoteCurrencyName: String,
) {
    companion object {
        val empty = SpotOrderCancelInfoCardRO(
            triggerPrice = "",
            estQtyInQuoteCurrency = "",
            estQtyInBaseCurrency = "",
            displayShortName = "",
            quoteCurrencyName = ""
        )

        /**
         * Positional sample values bind in declaration order, so "USDT" becomes quoteCurrencyName.
         */
        internal val preview = SpotOrderCancelInfoCardRO(
            "14,382.72",
            "3,482.13",
            "0.0834523",
            "BTC",
            "USDT",
        )
    }
}
