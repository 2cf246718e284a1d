/*
 * Callback contract for the add-funds button, bundling the sheet's callbacks with its click.
 */
package com.fenrolix.order.presentation.addFunds

interface AddFundsButtonUserAction {
    fun onClickAddFundsButton()
    val addFundsSheetUserAction: AddFundsSheetUserAction
}
