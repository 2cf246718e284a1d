/*
 * Bundles a chosen percent with the convertible balance, exchange rate and source currency string
 * as one conversion action.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConvertByPercentButtonClickAction(
    val percent: Float,
    val convertibleBalance: PrexNumber,
    val exchangeRate: PrexNumber,
    val fromCurrency: String,
): ConversionAction()
