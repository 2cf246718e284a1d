/*
 * State after a percent pick, holding the resulting from and to amounts and that percent.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionPercentSelectedState(
    val fromAmount: PrexNumber,
    val toAmount: PrexNumber,
    val percent: Float
): ConversionState()
