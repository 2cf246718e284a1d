/*
 * Chart button click data; the reducer has no branch for it, so state stays unchanged.
 */
package com.fenrolix.android.domain.domain.adjustasset

data class AdjustFundsChartButtonClickAction(
    val isChartOpened: Boolean,
    val isKeyboardOpened: Boolean,
    val symbol: String,
    val eventLocation: String,
    val inputAmount: String
): AdjustFundsAction()
