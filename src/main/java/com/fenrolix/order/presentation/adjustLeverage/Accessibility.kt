/*
 * Groups constant string tags for the adjust-leverage screen's confirm tab, its minus and plus
 * icons, its form text field and its range slider.
 */
package com.fenrolix.order.presentation.adjustLeverage

object Accessibility {
    const val TabAdjustLeverageConfirm = "tab_adjust_leverage_confirm"

    const val AdjustLeverageMinusIcon = "adjust_leverage_minus_icon"
    const val AdjustLeveragePlusIcon = "adjust_leverage_plus_icon"
    const val AdjustLeverageFormTextField = "adjust_leverage_form_text_field"
    const val AdjustLeverageFormRangeSliderDes = "adjust_leverage_form_range_slider_des"
}
