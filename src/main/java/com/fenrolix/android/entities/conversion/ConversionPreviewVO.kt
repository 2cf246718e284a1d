/*
 * Conversion preview holding source and target currencies, both amounts and the exchange rate.
 * empty() sets both currencies to empty strings and every number to PrexNumber.ZERO.
 */
package com.fenrolix.android.entities.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionPreviewVO(
    val fromCurrency: String,
    val toCurrency: String,
    val fromAmount: PrexNumber,
    val toAmount: PrexNumber,
    val exchangeRate: PrexNumber,
) {
    companion object {
        fun empty(): ConversionPreviewVO {
            return ConversionPreviewVO(
                fromCurrency = "",
                toCurrency = "",
                fromAmount = PrexNumber.ZERO,
                toAmount = PrexNumber.ZERO,
                exchangeRate = PrexNumber.ZERO,
            )
        }
    }
}
