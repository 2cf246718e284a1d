/*
 * Maps a ticker DTO to PSwapTickerVO, parsing each numeric string with a zero fallback.
 */
@file:JvmName("PSwapTickerDtoKt")

package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.instrument.PSwapTickerVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * The DTO carries no symbol, so the caller supplies it as symbolName.
 */
fun PSwapTickerDto.toVO(symbol: String): PSwapTickerVO {
    // A null fundingTime gives the epoch itself, while "500" gives 500 nanoseconds after it; a
    // non-numeric string makes toLong throw.
    return PSwapTickerVO(
        symbolName = symbol,
        midPrice = toPrexNumber(midPrice, PrexNumber.ZERO),
        priceChange24h = toPrexNumber(priceChange24h, PrexNumber.ZERO),
        priceChangePct24h = toPrexNumber(priceChangePct24h, PrexNumber.ZERO),
        high24h = toPrexNumber(high24h, PrexNumber.ZERO),
        low24h = toPrexNumber(low24h, PrexNumber.ZERO),
        volume24h = toPrexNumber(volume24h, PrexNumber.ZERO),
        turnover24h = toPrexNumber(turnover24h, PrexNumber.ZERO),
        markPrice = toPrexNumber(markPrice, PrexNumber.ZERO),
        indexPrice = toPrexNumber(indexPrice, PrexNumber.ZERO),
        fundingRate = toPrexNumber(fundingRate, PrexNumber.ZERO),
        // fundingTime is passed as the nanosecond adjustment on top of the epoch
        fundingTime = Instant.fromEpochSeconds(0L, fundingTime?.toLong() ?: 0L),
        openInterest = toPrexNumber(openInterest, PrexNumber.ZERO),
        openInterestInUsdt = toPrexNumber(openInterestInUsdt, PrexNumber.ZERO)
    )
}

/**
 * Delegates to the String? extension toPrexNumber with the given fallback; every field in toVO
 * passes PrexNumber.ZERO.
 */
private fun toPrexNumber(value: String?, fallback: PrexNumber): PrexNumber = value.toPrexNumber(fallback)
