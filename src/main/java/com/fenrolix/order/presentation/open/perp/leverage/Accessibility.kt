/*
 * String keys for the leverage form's range slider description and its locked badge, grouped under
 * one object.
 */
package com.fenrolix.order.presentation.open.perp.leverage

internal data object Accessibility {
    const val AdjustLeverageFormRangeSliderDes = "adjust_leverage_form_range_slider_des"
    const val AdjustLeverageLockedBadge = "adjust_leverage_locked_badge"
}
