/*
 * Holds the display strings for the instrument summary on the price-alert setting page, with a
 * blank default.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import com.fenrolix.core.ext.PriceChangeStatus

data class InfoRO(
    val displayShortName: String,
    val price: String,
    val priceChange: String,
    val priceChangeStatus: PriceChangeStatus,
){

    companion object {
        /**
         * Blank strings and a ZERO change status, used by the placeholder page state.
         */
        val empty = InfoRO(
            displayShortName = "",
            price = "",
            priceChange = "",
            priceChangeStatus = PriceChangeStatus.ZERO,
        )
    }

}
