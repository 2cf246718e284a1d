/*
 * Pairs a currency's name with its quote, buy and sell rates; empty() gives a blank placeholder
 * with all three rates at zero.
 */
package com.fenrolix.android.entities.currency

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class CurrencyDetailVO(
    val currencyName: String,
    val quoteCurrencyRate: PrexNumber,
    val buyQuoteCurrencyRate: PrexNumber,
    val sellQuoteCurrencyRate: PrexNumber
) {
    companion object {
        fun empty(): CurrencyDetailVO {
            return CurrencyDetailVO("", PrexNumber.ZERO, PrexNumber.ZERO, PrexNumber.ZERO)
        }
    }
}
