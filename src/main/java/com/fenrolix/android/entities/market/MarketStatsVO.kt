/*
 * Holds an asset's market statistics: price extremes with their dates, supply figures, caps,
 * dominance, rank and 24h volume. It also derives the volume-to-market-cap percentage. A shared
 * empty instance stands in for missing data, and isEmpty() finds it by structural equality.
 */
package com.fenrolix.android.entities.market

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import java.math.RoundingMode
import kotlinx.datetime.Instant

data class MarketStatsVO(
    val allTimeHigh: PrexNumber,
    val allTimeHighDate: Instant,
    val allTimeLow: PrexNumber,
    val allTimeLowDate: Instant,
    val circulatingSupply: PrexNumber,
    val fullyDilutedMarketCap: PrexNumber,
    val intro: String,
    val marketCap: PrexNumber,
    val marketDominance: PrexNumber,
    val maximumSupply: PrexNumber?,
    val rank: Int,
    val totalSupply: PrexNumber,
    val volume24h: PrexNumber,
) {

    // 24h volume as a percentage of market cap, truncated to two decimals.
    fun getVolumeRatioByMarketCap(): PrexNumber {
        // Example: a volume of 5,000 and a market cap of 200,000 give 0.025, which becomes 2.5 and
        // then 2.50.
        return volume24h
            .safeDiv(marketCap, roundingMode = RoundingMode.DOWN)
            .mul(100)
            .setScale(2, RoundingMode.DOWN)
    }

    companion object {
        val empty = MarketStatsVO(
            allTimeHigh = PrexNumber.ZERO,
            allTimeHighDate = Instant.DISTANT_PAST,
            allTimeLow = PrexNumber.ZERO,
            allTimeLowDate = Instant.DISTANT_PAST,
            circulatingSupply = PrexNumber.ZERO,
            fullyDilutedMarketCap = PrexNumber.ZERO,
            intro = "",
            marketCap = PrexNumber.ZERO,
            marketDominance = PrexNumber.ZERO,
            maximumSupply = null,
            rank = 0,
            totalSupply = PrexNumber.ZERO,
            volume24h = PrexNumber.ZERO,
        )
    }

    /**
     * The data class equals compares every field, so any non-default value, even only the intro
     * text, makes the result false.
     */
    fun isEmpty(): Boolean = this == empty
}
