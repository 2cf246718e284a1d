/*
 * Holds one instrument's 24-hour ticker figures as an immutable value implementing IProductTicker,
 * with a shared placeholder whose identity, not its contents, marks "no data".
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SpotTickerVO(
    override val symbolName: String,
    override val midPrice: PrexNumber,
    override val priceChange24h: PrexNumber,
    override val priceChangePct24h: PrexNumber,
    override val high24h: PrexNumber,
    override val low24h: PrexNumber,
    override val volume24h: PrexNumber,
    override val turnover24h: PrexNumber,
) : IProductTicker {

    // Only the shared empty instance counts as empty, not an equal copy of it.
    val isEmpty
        get() = this === empty

    companion object {
        /**
         * Every field is blank or zero, so a fresh ticker built with the same values is equal to
         * this one but not identical, and isEmpty stays false for it.
         */
        val empty = SpotTickerVO(
            symbolName = "",
            midPrice = PrexNumber.ZERO,
            priceChange24h = PrexNumber.ZERO,
            priceChangePct24h = PrexNumber.ZERO,
            high24h = PrexNumber.ZERO,
            low24h = PrexNumber.ZERO,
            volume24h = PrexNumber.ZERO,
            turnover24h = PrexNumber.ZERO,
        )
    }
}
