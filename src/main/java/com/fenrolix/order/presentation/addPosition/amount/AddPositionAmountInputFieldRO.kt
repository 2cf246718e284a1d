/*
 * Describes what the amount field shows: the entered text, the allowed digits before and after the
 * decimal point, and whether to show a placeholder instead; the empty instance shows the
 * placeholder.
 */
package com.fenrolix.order.presentation.addPosition.amount

data class AddPositionAmountInputFieldRO(
    val inputAmount: String,
    val maxIntegerPart: Int,
    val maxFractionPart: Int,
    val showPlacehlder: Boolean
) {
    companion object {
        val empty = AddPositionAmountInputFieldRO(
            inputAmount = "",
            maxIntegerPart = 0,
            maxFractionPart = 0,
            showPlacehlder = true
        )

        internal val preview = AddPositionAmountInputFieldRO(
            inputAmount = "250,000",
            maxIntegerPart = 10,
            maxFractionPart = 6,
            showPlacehlder = false
        )
    }
}
