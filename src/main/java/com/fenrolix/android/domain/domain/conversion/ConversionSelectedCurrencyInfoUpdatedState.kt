/*
 * State produced when selected currency info loads, carrying the recalculated to amount, the
 * conversion limit and a fresh preview together.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionLimitVO
import com.fenrolix.android.entities.conversion.ConversionPreviewVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionSelectedCurrencyInfoUpdatedState(
    val toCurrencyAmount: PrexNumber,
    val conversionLimit: ConversionLimitVO,
    val preview: ConversionPreviewVO,
) : ConversionState()
