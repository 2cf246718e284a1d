/*
 * Slider callbacks: one for each intermediate value and one when the change is finished.
 */
package com.fenrolix.order.presentation.adjustLeverage

interface LeverageInputSliderUserAction {
    fun onValueChange(value: Int)
    fun onValueChangeFinished(value: Int)
}
