/*
 * Names the target currency as a plain string, plus its list order and search word.
 */
package com.fenrolix.android.domain.domain.conversion

data class SetToCurrencyAction(
    val toCurrency: String,
    val convertOptionType: ConvertOptionType,
    val listOrder: Int,
    val searchWord: String
) : ConversionAction()
