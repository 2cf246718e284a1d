/*
 * Asks for a conversion preview between two currency codes.
 */
package com.fenrolix.android.domain.domain.conversion

data class RequestConversionPreviewAction(
    val fromCurrency: String,
    val toCurrency: String
): ConversionAction()
