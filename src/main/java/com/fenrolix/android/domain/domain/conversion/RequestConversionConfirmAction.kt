/*
 * Identifies a conversion by its id string and names the target currency, both as plain strings.
 */
package com.fenrolix.android.domain.domain.conversion

data class RequestConversionConfirmAction(
    val currencyConversionId: String,
    val toCurrencyName: String,
): ConversionAction()
