/*
 * Groups the user-action handlers for the amount input error area: add-funds sheet actions,
 * max-input error chip taps and manage-position clicks.
 */
package com.fenrolix.order.presentation.open.perp.amount.error

import com.fenrolix.order.presentation.addFunds.AddFundsSheetUserAction

interface AmountInputErrorUserAction {
    val addFundsSheetUserAction: AddFundsSheetUserAction

    val maxInputErrorChipsUserAction: MaxInputErrorChipsUserAction

    fun onClickManagePosition()
}
