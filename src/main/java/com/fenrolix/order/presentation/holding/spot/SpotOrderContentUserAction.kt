/*
 * Declares how the spot order form reports user input. Price edits, price shortcuts and amount
 * shortcuts are single methods, while the amount field, its error, the confirm button group and
 * add-funds each expose their own handler object.
 */
package com.fenrolix.order.presentation.holding.spot

import com.fenrolix.order.presentation.addFunds.AddFundsButtonUserAction
import com.fenrolix.order.presentation.holding.spot.amount.AmountConfirmButtonGroupUserAction
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputErrorUserAction
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputFieldUserAction

interface SpotOrderContentUserAction {
    fun onPriceInputChanged(value: String)

    fun onPriceInputShortcutClicked(percent: Float)

    val amountInputFieldUserAction: AmountInputFieldUserAction
    val amountInputErrorUserAction: AmountInputErrorUserAction

    /**
     * The amount shortcut reports a percent through this method, unlike the amount field and
     * error, which go through handler objects.
     */
    fun onAmountInputShortcutClicked(percent: Float)

    val amountConfirmButtonGroupUserAction: AmountConfirmButtonGroupUserAction

    val addFundsButtonUserAction: AddFundsButtonUserAction
}
