/*
 * Holds the preformatted strings and direction status that the price line shows, along with a
 * blank value and a fixed sample.
 */
package com.fenrolix.order.presentation.form.header

import com.fenrolix.core.ext.PriceChangeStatus

data class PriceInfoRO(
    val displayShortName: String,
    val midPrice: String,
    val priceChange: String,
    val priceChangeStatus: PriceChangeStatus,
) {
    companion object {
        /**
         * Blank text with status ZERO gives a neutral value when there is no price to show.
         */
        val empty = PriceInfoRO(
            displayShortName = "",
            midPrice = "",
            priceChange = "",
            priceChangeStatus = PriceChangeStatus.ZERO,
        )

        /**
         * Sample values for the composable preview, kept internal to this module.
         */
        internal val preview = PriceInfoRO(
            displayShortName = "BTC",
            midPrice = "30,000",
            priceChange = "+1.2%",
            priceChangeStatus = PriceChangeStatus.UP,
        )
    }
}
