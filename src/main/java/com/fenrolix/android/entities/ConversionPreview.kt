/*
 * Holds both currencies, both amounts and the exchange rate of a conversion; every field is a
 * nullable string.
 */
package com.fenrolix.android.entities

class ConversionPreview(
) {
    class Get(
    ) {
        data class OutputDto(
            val fromCurrency: String?,
            val toCurrency: String?,
            val fromAmount: String?,
            val toAmount: String?,
            val exchangeRate: String?,
        )
    }
}
