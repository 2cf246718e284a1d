/*
 * Logging action for a currency pick: both codes, option type, list position, search word.
 */
package com.fenrolix.android.domain.domain.conversion

data class SendCurrencySelectedLoggingAction(
    val fromCurrency: String,
    val toCurrency: String,
    val convertOptionType: ConvertOptionType,
    val listOrder: Int,
    val searchWord: String,
) : ConversionAction()
