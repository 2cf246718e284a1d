/*
 * Click callbacks for the buy and sell confirm buttons.
 */
package com.fenrolix.order.presentation.open.perp.amount

interface AmountConfirmButtonGroupUserAction {
    fun onBuyButtonClicked()
    fun onSellButtonClicked()
}
