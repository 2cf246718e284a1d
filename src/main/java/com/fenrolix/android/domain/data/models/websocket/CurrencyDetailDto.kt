/*
 * Converts a rate payload, whose six rates all arrive as nullable strings, into a CurrencyDetailVO
 * labelled with the quote currency the caller passes in.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

internal data class CurrencyDetailDto(
    val usdRate: String?,
    val buyUsdRate: String?,
    val sellUsdRate: String?,
    val usdtRate: String?,
    val buyUsdtRate: String?,
    val sellUsdtRate: String?
){
    // USDT rates take precedence; USD rates are the fallback, then zero.
    fun toVO(quoteCurrency: String): CurrencyDetailVO {
        // Each of the three rates falls back on its own: with usdtRate null and usdRate "1.5",
        // quoteCurrencyRate takes 1.5 even when buyUsdtRate is set, and a string that
        // toPrexNumberOrNull turns into null also falls through.
        return CurrencyDetailVO(
            currencyName = quoteCurrency,
            quoteCurrencyRate = usdtRate?.toPrexNumberOrNull() ?: usdRate?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
            buyQuoteCurrencyRate = buyUsdtRate?.toPrexNumberOrNull() ?: buyUsdRate?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
            sellQuoteCurrencyRate = sellUsdtRate?.toPrexNumberOrNull() ?: sellUsdRate?.toPrexNumberOrNull() ?: PrexNumber.ZERO
        )
    }
}
