/*
 * Callbacks for text changes in the amount field and for clicks on its mode switch button.
 */
package com.fenrolix.order.presentation.open.perp.amount

interface AmountInputFieldUserAction {
    fun onAmountInputChanged(value: String)
    fun onModeSwitchButtonClicked()
}
