/*
 * Holds what a price input field shows: whether it is visible, the entered text, the price delta
 * percent and its sign, and the precision.
 */
package com.fenrolix.order.presentation.holding.spot.price

import com.fenrolix.android.entities.SignType

data class PriceInputFieldRO(
    val visible: Boolean,
    val priceInput: String,
    val priceDeltaPercent: String,
    val priceDeltaPercentSign: SignType,
    val pricePrecision: Int,
) {
    companion object {
        /**
         * A hidden default with blank texts, a ZERO sign and zero precision.
         */
        val empty = PriceInputFieldRO(
            visible = false,
            priceInput = "",
            priceDeltaPercent = "",
            priceDeltaPercentSign = SignType.ZERO,
            pricePrecision = 0,
        )
    }
}
