/*
 * Actions from the amount guide: adding assets, switching the amount mode, and the add-funds
 * sheet's handlers.
 */
package com.fenrolix.order.presentation.open.perp.amount

import com.fenrolix.order.presentation.addFunds.AddFundsSheetUserAction

interface AmountInputGuideUserAction {
    val addFundsSheetUserAction: AddFundsSheetUserAction

    fun onClickAddAsset(): Boolean

    fun onModeSwitchButtonClicked()
}
