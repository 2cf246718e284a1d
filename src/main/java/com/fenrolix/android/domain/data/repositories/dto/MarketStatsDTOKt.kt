/*
 * Converts a MarketStatsDTO into a MarketStatsVO and replaces each missing field with a fixed
 * default, so that only maximumSupply can end up null.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.market.MarketStatsVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * Numeric strings pass through toPrexNumber with PrexNumber.ZERO. An absent number becomes ZERO,
 * an absent intro becomes an empty string and an absent rank becomes 0.
 */
fun MarketStatsDTO.toVO(): MarketStatsVO {
    // Missing dates get opposite sentinels: DISTANT_FUTURE for the high date and DISTANT_PAST for
    // the low date. A dominance of "0.425" yields 42.5, and an absent maximumSupply stays null.
    return MarketStatsVO(
        allTimeHigh = allTimeHigh?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
        allTimeHighDate = allTimeHighDate?.toInstantFromNano() ?: Instant.DISTANT_FUTURE,
        allTimeLow = allTimeLow?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
        allTimeLowDate = allTimeLowDate?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        circulatingSupply = circulatingSupply?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
        fullyDilutedMarketCap = fullyDilutedMarketCap?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
        intro = intro ?: "",
        marketCap = marketCap?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
        // dominance arrives as a fraction; shown as a percentage
        marketDominance = marketDominance?.toPrexNumber(PrexNumber.ZERO)?.mul(100) ?: PrexNumber.ZERO,
        maximumSupply = maximumSupply?.toPrexNumber(PrexNumber.ZERO),
        rank = rank ?: 0,
        totalSupply = totalSupply?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
        volume24h = volume24h?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
    )
}
