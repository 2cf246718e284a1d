/*
 * Specifies a conversion by its to-amount, with no conversion type field.
 */
package com.fenrolix.android.entities

data class ConversionInitiateToAmountDto(
    val fromCurrency: String,
    val toCurrency: String,
    val toAmount: String
)
