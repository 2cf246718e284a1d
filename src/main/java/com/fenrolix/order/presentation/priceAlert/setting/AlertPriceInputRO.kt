/*
 * Bundles a price alert's raw input string with its AlertType, a maxDigit count and an optional
 * limitUnder number; empty is a blank PriceMovement default.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.presentation.priceAlert.AlertType

data class AlertPriceInputRO(
    val input: String,
    val type: AlertType,
    val maxDigit: Int,
    val limitUnder: PrexNumber?,
) {
    companion object {
        val empty = AlertPriceInputRO("", AlertType.PriceMovement, 0, null)
    }
}
