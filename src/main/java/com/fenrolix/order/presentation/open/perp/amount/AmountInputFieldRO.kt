/*
 * Render state for the amount input field: the short name, the typed text, the hint, the
 * fraction-part limit and the mode switch label. The empty value holds blank strings and a zero
 * limit.
 */
package com.fenrolix.order.presentation.open.perp.amount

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
            modeSwitchButtonText = "",
        )
    }
}
