/*
 * Declares the sheet's user actions: field and slider handlers, plus confirmation with a possibly
 * null leverage.
 */
package com.fenrolix.order.presentation.adjustLeverage

import com.fenrolix.android.kotlinUtils.number.PrexNumber

internal interface AdjustLeverageSheetUserAction {
    val inputFieldUserAction: LeverageInputFieldUserAction
    val inputSliderUserAction: LeverageInputSliderUserAction
    fun onConfirm(leverage: PrexNumber?)
}
