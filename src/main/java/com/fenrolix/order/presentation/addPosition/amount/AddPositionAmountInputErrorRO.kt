/*
 * Holds the amount input's error text, with an empty instance and a preview sample.
 */
package com.fenrolix.order.presentation.addPosition.amount

data class AddPositionAmountInputErrorRO(
    val text: String
) {
    companion object {
        val empty = AddPositionAmountInputErrorRO(text = "")

        internal val preview = AddPositionAmountInputErrorRO(
            text = "Amount exceeds available funds"
        )
    }
}
