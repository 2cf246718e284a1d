/*
 * Carries a request to convert a string amount between two currencies, with the conversion type
 * defaulting to the value of ConversionTypeVersion.V2.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.domain.domain.conversion.ConversionTypeVersion

data class ConversionInitiateRequestDto(
    val fromAmount: String,
    val fromCurrency: String,
    val toCurrency: String,
    val currencyConversionType: String = ConversionTypeVersion.V2.value
)
