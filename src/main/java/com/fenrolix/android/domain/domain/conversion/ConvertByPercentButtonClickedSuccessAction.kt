/*
 * Carries the source and target amounts as PrexNumber values together with the percent that was
 * selected.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConvertByPercentButtonClickedSuccessAction(
    val fromAmount: PrexNumber,
    val toAmount: PrexNumber,
    val selectedPercent: Float,
): ConversionAction()
