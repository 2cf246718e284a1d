/*
 * Holds an immutable quote snapshot for one symbol: the prices, 5m/1h/24h changes and turnover
 * that IProductType requires, plus mark, index, funding and notional limit values. Instances are
 * plain values; empty() supplies a placeholder that isEmpty recognises by its blank symbol.
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class PSwapVO (
    override val symbolName: String,
    override val midPrice: PrexNumber,
    override val priceChangePct5m: PrexNumber,
    override val priceChangePct1h: PrexNumber,
    override val priceChangePct24h: PrexNumber,
    override val turnover24h: PrexNumber,
    override val bidPrice: PrexNumber,
    override val askPrice: PrexNumber,
    override val timeStamp: PriceTimestampVO,
    val markPrice: PrexNumber,
    val indexPrice: PrexNumber,
    val fundingRate: PrexNumber,
    val fundingTime: Instant,
    val fundingTimeBlocking: FundingTimeBlockingVO,
    val notionalMaxOrderAmount: PrexNumber,
    val notionalMaxPosition: PrexNumber,
) : IProductType {
    companion object {
        /**
         * Placeholder with every number zero, funding time at the Unix epoch and no funding
         * blocking; its blank symbolName is what makes isEmpty true.
         */
        fun empty() =
            PSwapVO(
                symbolName = "",
                midPrice = PrexNumber.ZERO,
                priceChangePct5m = PrexNumber.ZERO,
                priceChangePct1h = PrexNumber.ZERO,
                priceChangePct24h = PrexNumber.ZERO,
                turnover24h = PrexNumber.ZERO,
                bidPrice = PrexNumber.ZERO,
                askPrice = PrexNumber.ZERO,
                timeStamp = PriceTimestampVO.empty(),
                markPrice = PrexNumber.ZERO,
                indexPrice = PrexNumber.ZERO,
                fundingRate = PrexNumber.ZERO,
                fundingTime = Instant.fromEpochMilliseconds(0),
                fundingTimeBlocking = FundingTimeBlockingVO(FundingTimeBlockingNone()),
                notionalMaxOrderAmount = PrexNumber.ZERO,
                notionalMaxPosition = PrexNumber.ZERO,
            )
    }

    /**
     * Set once at construction from symbolName alone, so an instance with real prices but a blank
     * symbol still counts as empty; copy() recomputes it.
     */
    override val isEmpty: Boolean = symbolName.isEmpty()
}
