/*
 * Carries the typed amount; the reducer also marks the input as focused.
 */
package com.fenrolix.android.domain.domain.adjustasset

data class AdjustFundsInputAmountChangedAction(
    val inputAmount: String,
): AdjustFundsAction()
