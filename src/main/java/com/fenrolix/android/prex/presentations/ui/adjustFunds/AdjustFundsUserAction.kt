/*
 * Callbacks for the adjust-funds screen: typed amount, percentage shortcut, confirm and chart
 * toggle.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

interface AdjustFundsUserAction {
    fun onInputAmountChanged(amount: String)
    fun onPercentageAmountClicked(percentage: Float)
    fun onClickAdjustFundsConfirm()
    fun onChartButtonClicked(isOpened: Boolean)
}
