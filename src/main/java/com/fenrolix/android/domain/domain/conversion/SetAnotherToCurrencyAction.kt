/*
 * Holds the current from and to currencies as strings, with option type, list order and search
 * word.
 */
package com.fenrolix.android.domain.domain.conversion

data class SetAnotherToCurrencyAction(
    val currentFromCurrency: String,
    val currentToCurrency: String,
    val convertOptionType: ConvertOptionType,
    val listOrder: Int,
    val searchWord: String,
) : ConversionAction()
