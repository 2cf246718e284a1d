/*
 * Holds everything the order form header renders: a placeholder flag plus one render object per
 * section. It also keeps two ready-made instances built from each section's matching default.
 */
package com.fenrolix.order.presentation.form.header

import com.fenrolix.order.presentation.form.header.additionalInfo.AdditionalInfoRO

data class OrderFormHeaderRO(
    val showPlaceholder: Boolean,
    val symbolInfoRO: SymbolInfoRO,
    val eventIndicatorRO: EventIndicatorRO,
    val priceInfoRO: PriceInfoRO,
    val additionalInfoRO: AdditionalInfoRO,
) {
    companion object {
        /**
         * The empty state turns placeholders on, so its section defaults are drawn under
         * prexPlaceholder rather than as real values.
         */
        val empty: OrderFormHeaderRO = OrderFormHeaderRO(
            showPlaceholder = true,
            symbolInfoRO = SymbolInfoRO.empty,
            eventIndicatorRO = EventIndicatorRO.empty,
            priceInfoRO = PriceInfoRO.empty,
            additionalInfoRO = AdditionalInfoRO.empty,
        )
        /**
         * The preview state turns placeholders off so the sample section values stay visible.
         */
        internal val preview: OrderFormHeaderRO = OrderFormHeaderRO(
            showPlaceholder = false,
            symbolInfoRO = SymbolInfoRO.preview,
            eventIndicatorRO = EventIndicatorRO.preview,
            priceInfoRO = PriceInfoRO.preview,
            additionalInfoRO = AdditionalInfoRO.preview,
        )
    }
}
