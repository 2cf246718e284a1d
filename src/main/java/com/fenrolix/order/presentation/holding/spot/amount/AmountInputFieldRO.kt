/*
 * Render state for the amount input field; its empty default sets every text to blank and the
 * fraction limit to zero.
 */
package com.fenrolix.order.presentation.holding.spot.amount

data class AmountInputFieldRO(
    val displayShortName: String,
    val amountInput: String,
    val hint: String,
    val maxInputFractionPart: Int,
    val modeSwitchButtonText: String,
) {
    companion object {
        val empty = AmountInputFieldRO(
            displayShortName = "",
            amountInput = "",
            hint = "",
            maxInputFractionPart = 0,
            modeSwitchButtonText = ""
        )
    }
}
