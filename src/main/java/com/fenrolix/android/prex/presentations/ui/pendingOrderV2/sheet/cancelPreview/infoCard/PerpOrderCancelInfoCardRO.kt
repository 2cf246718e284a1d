/*
 * Carries preformatted display strings for a perpetual pending order's cancel card, plus a flag
 * for whether the order is a quantity order. Nothing here is parsed or computed; callers supply
 * finished text.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard

data class PerpOrderCancelInfoCardRO(
    val triggerPrice: String,
    val triggerTime: String,
    val estQtyInQuoteCurrency: String,
    val estQtyInBaseCurrency: String,
    val estMargin: String,
    val estLiquidationPrice: String,
    val displayShortName: String,
    val quoteCurrencyName: String,
    val isQtyOrder: Boolean,
) {
    companion object {
        /**
         * Every string is blank and isQtyOrder is false; the wrapper's empty value uses this.
         */
        val empty = PerpOrderCancelInfoCardRO(
            triggerPrice = "",
            triggerTime = "",
            estQtyInQuoteCurrency = "",
            estQtyInBaseCurrency = "",
            estMargin = "",
            estLiquidationPrice = "",
            displayShortName = "",
            quoteCurrencyName = "",
            isQtyOrder = false
        )

        /**
         * Values are positional, so they bind in declaration order, e.g. "BTC" to displayShortName
         * and false to isQtyOrder.
         */
        internal val preview = PerpOrderCancelInfoCardRO(
            "14,382.72",
            "Sep 19, 2024 09:23:55 UTC+09:00",
            "3,482.13",
            "0.0834523",
            "348.21",
            "31,723.74",
            "BTC",
            "USDT",
            false
        )
    }
}
