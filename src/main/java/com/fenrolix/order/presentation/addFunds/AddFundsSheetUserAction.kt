/*
 * Callbacks for the add-funds sheet: visibility events, plus close, deposit and convert clicks.
 */
package com.fenrolix.order.presentation.addFunds

interface AddFundsSheetUserAction {
    fun onSheetVisible()
    fun onSheetDismissed()

    fun onCloseClicked()
    fun onDepositClicked()
    fun onConvertClicked()
}
