/*
 * Holds one spot instrument's quote snapshot (mid, bid and ask prices, 5-minute, 1-hour and
 * 24-hour changes, turnover and a timestamp) as an immutable value implementing IProductType.
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SpotVO(
    override val symbolName: String,
    override val midPrice: PrexNumber,
    override val bidPrice: PrexNumber,
    override val askPrice: PrexNumber,
    override val priceChangePct5m: PrexNumber,
    override val priceChangePct1h: PrexNumber,
    override val priceChangePct24h: PrexNumber,
    override val turnover24h: PrexNumber,
    override val timeStamp: PriceTimestampVO,
) : IProductType {
    /**
     * Set once at construction from the symbol alone, so any snapshot with a blank name counts as
     * empty whatever its prices.
     */
    override val isEmpty = symbolName.isEmpty()

    companion object
    {
        // Builds a new object on each call, and isEmpty is true for it because the symbol is
        // blank.
        fun empty() = SpotVO(
            symbolName = "",
            midPrice = PrexNumber.ZERO,
            bidPrice = PrexNumber.ZERO,
            askPrice = PrexNumber.ZERO,
            priceChangePct5m = PrexNumber.ZERO,
            priceChangePct1h = PrexNumber.ZERO,
            priceChangePct24h = PrexNumber.ZERO,
            turnover24h = PrexNumber.ZERO,
            timeStamp = PriceTimestampVO.empty()
        )
    }
}
