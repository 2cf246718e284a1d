/*
 * Declares callbacks for confirming, choosing a wheel percent index, typing an amount, and focus
 * changes.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

interface PositionPartialCloseUserAction {
    fun onClickCloseConfirm()
    fun onSelectedClosePercentPicker(percentPickerIndex: Int)
    fun onInputCloseAmountChanged(amount: String)
    fun onInputAmountFocusChanged(hasFocus: Boolean)
}
