/*
 * Names the from currency only as a string, with option type, order and search word.
 */
package com.fenrolix.android.domain.domain.conversion

data class SetFromCurrencyAction(
    val fromCurrency: String,
    val convertOptionType: ConvertOptionType,
    val listOrder: Int,
    val searchWord: String,
) : ConversionAction()
