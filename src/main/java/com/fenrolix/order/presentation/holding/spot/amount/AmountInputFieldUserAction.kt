/*
 * Callbacks for amount field mode switch taps and input text changes.
 */
package com.fenrolix.order.presentation.holding.spot.amount

interface AmountInputFieldUserAction {
    fun onModeSwitchButtonClicked()
    fun onAmountInputChanged(input: String)
}
