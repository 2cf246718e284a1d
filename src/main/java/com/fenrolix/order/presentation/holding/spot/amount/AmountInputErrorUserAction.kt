/*
 * Callbacks for amount input errors: manage position, plus an exposed add-funds sheet handler.
 */
package com.fenrolix.order.presentation.holding.spot.amount

import com.fenrolix.order.presentation.addFunds.AddFundsSheetUserAction

interface AmountInputErrorUserAction {
    val addFundsSheetUserAction: AddFundsSheetUserAction
    fun onClickManagePosition()
}
