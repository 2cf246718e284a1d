/*
 * Callback for the order button in the amount confirm group.
 */
package com.fenrolix.order.presentation.holding.spot.amount

interface AmountConfirmButtonGroupUserAction {
    fun onOrderButtonClicked()
}
