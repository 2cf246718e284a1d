/*
 * Holds both currencies as plain strings, and only the source side carries an amount, as
 * PrexNumber.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class UpdateSelectedCurrencyInfoAction(
    val fromCurrency: String,
    val fromCurrencyAmount: PrexNumber,
    val toCurrency: String
                                           ) : ConversionAction()
