/*
 * Percentage shortcut tap for a funds category; this reducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.asset.AdjustFundsCategory

data class AdjustFundsInputAmountPercentageClickAction(
    val percentage: Float,
    val adjustFundsCategory: AdjustFundsCategory
): AdjustFundsAction()
