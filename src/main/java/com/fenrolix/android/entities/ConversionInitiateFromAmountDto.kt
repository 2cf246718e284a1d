/*
 * Specifies a conversion by its from-amount; unlike the to-amount form, it also carries a
 * conversion type.
 */
package com.fenrolix.android.entities

data class ConversionInitiateFromAmountDto(
    val fromCurrency: String,
    val toCurrency: String,
    val fromAmount: String,
    val currencyConversionType: String
)
