/*
 * Callbacks through which the leverage input field reports step-button clicks, typed text and
 * presses to its handler.
 */
package com.fenrolix.order.presentation.adjustLeverage

interface LeverageInputFieldUserAction {
    fun onClickLeverageMinus()

    fun onClickLeveragePlus()
    fun onLeverageInputChanged(value: String)
    fun onInputFieldPressed()
}
