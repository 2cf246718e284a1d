/*
 * Holds one currency's margin figures as raw strings and turns them into a MarginVO, with the
 * currency name supplied by the caller.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

/**
 * Every field is a nullable string, and numbers are produced only in toVO.
 */
data class MarginDto(
    val isolatedMarginAvailable: String?,
    val unrealizedPnl: String?,
    val usdReservedForIsolatedMargin: String?,
    val usdtReservedForIsolatedMargin: String?,
) {
    /**
     * The reserved quote amount prefers the usdt string. It falls back to the usd string when usdt
     * is null or converts to null, and ends at PrexNumber.ZERO. For example, usdt null and usd "5"
     * gives the usd value.
     */
    fun toVO(id: String): MarginVO = MarginVO(
        currencyName = id,
        isolatedMarginAvailable = isolatedMarginAvailable.toPrexNumber(PrexNumber.ZERO),
        unrealizedPnl = unrealizedPnl.toPrexNumber(PrexNumber.ZERO),
        quoteCurrencyReservedForIsolatedMargin =
        usdtReservedForIsolatedMargin?.toPrexNumberOrNull()
            ?: usdReservedForIsolatedMargin?.toPrexNumberOrNull() ?: PrexNumber.ZERO,
    )
}
