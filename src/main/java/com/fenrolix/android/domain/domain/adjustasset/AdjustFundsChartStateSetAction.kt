/*
 * Sets the chart flag, keyboard focus and reset amount on a ready funds state.
 */
package com.fenrolix.android.domain.domain.adjustasset

data class AdjustFundsChartStateSetAction(
    val isOpenChart: Boolean,
    val initInputAmount: String,
    val isKeyboardOpened: Boolean,
): AdjustFundsAction()
