/*
 * Holds one swap ticker snapshot. It carries the shared IProductTicker fields plus mark and index
 * prices, funding rate and time, and open interest, both raw and in USDT. One companion instance
 * stands for missing data.
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class PSwapTickerVO(
    // IProductTicker properties
    override val symbolName: String,
    override val midPrice: PrexNumber,
    override val priceChange24h: PrexNumber,
    override val priceChangePct24h: PrexNumber,
    override val high24h: PrexNumber,
    override val low24h: PrexNumber,
    override val volume24h: PrexNumber,
    override val turnover24h: PrexNumber,
    
    // PSwap-specific properties
    val markPrice: PrexNumber,
    val indexPrice: PrexNumber,
    val fundingRate: PrexNumber,
    val fundingTime: Instant,
    val openInterest: PrexNumber,
    val openInterestInUsdt: PrexNumber,
) : IProductTicker {
    
    /**
     * Compares by reference, not by data-class equals, so only the companion instance counts as
     * empty. A copy, or an all-zero ticker built separately, reports false.
     */
    val isEmpty: Boolean get() = this === empty
    
    companion object {
        /**
         * Every number is zero and the funding time is the Unix epoch (0 ms).
         */
        val empty = PSwapTickerVO(
            symbolName = "",
            midPrice = PrexNumber.ZERO,
            priceChange24h = PrexNumber.ZERO,
            priceChangePct24h = PrexNumber.ZERO,
            high24h = PrexNumber.ZERO,
            low24h = PrexNumber.ZERO,
            volume24h = PrexNumber.ZERO,
            turnover24h = PrexNumber.ZERO,
            markPrice = PrexNumber.ZERO,
            indexPrice = PrexNumber.ZERO,
            fundingRate = PrexNumber.ZERO,
            fundingTime = kotlinx.datetime.Instant.fromEpochMilliseconds(0L),
            openInterest = PrexNumber.ZERO,
            openInterestInUsdt = PrexNumber.ZERO,
        )
    }
}
