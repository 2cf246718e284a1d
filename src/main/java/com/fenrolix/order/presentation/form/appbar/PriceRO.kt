/*
 * Display-ready name, price, change text and direction that the app bar price view renders.
 */
package com.fenrolix.order.presentation.form.appbar

import com.fenrolix.core.ext.PriceChangeStatus

data class PriceRO(
    val displayShortName: String,
    val price: String,
    val priceChange: String,
    val priceChangeStatus: PriceChangeStatus,
) {
    companion object {
        /**
         * Only displayShortName is blank; the other fields hold fixed sample values.
         */
        val empty = PriceRO(
            displayShortName = "",
            price = "0.2044",
            priceChange = "+2.34%",
            priceChangeStatus = PriceChangeStatus.UP,
        )
    }
}
