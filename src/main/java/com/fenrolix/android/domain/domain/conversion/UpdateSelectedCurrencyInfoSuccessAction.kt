/*
 * A conversion action that carries three values together: a target-currency amount as a
 * PrexNumber, a ConversionLimitVO and a ConversionPreviewVO.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionLimitVO
import com.fenrolix.android.entities.conversion.ConversionPreviewVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * As a data class, two instances are equal when all three fields are equal.
 */
data class UpdateSelectedCurrencyInfoSuccessAction (
    val toCurrencyAmount: PrexNumber,
    val conversionLimit: ConversionLimitVO,
    val preview: ConversionPreviewVO,
): ConversionAction()
