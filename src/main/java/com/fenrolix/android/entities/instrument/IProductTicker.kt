/*
 * Describes a product's market ticker: its symbol, its mid price, and its 24-hour price change,
 * percentage change, high, low, volume and turnover, all as PrexNumber. The companion supplies a
 * placeholder instance.
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface IProductTicker {
    val symbolName: String
    val midPrice: PrexNumber
    val priceChange24h: PrexNumber
    val priceChangePct24h: PrexNumber
    val high24h: PrexNumber
    val low24h: PrexNumber
    val volume24h: PrexNumber
    val turnover24h: PrexNumber

    companion object {
        /**
         * A single shared anonymous object with a blank symbol and every numeric field set to
         * PrexNumber.ZERO, so all callers reading empty get this same instance.
         */
        val empty = object : IProductTicker {
            override val symbolName: String = ""
            override val midPrice: PrexNumber =
                PrexNumber.ZERO
            override val priceChange24h: PrexNumber =
                PrexNumber.ZERO
            override val priceChangePct24h: PrexNumber =
                PrexNumber.ZERO
            override val high24h: PrexNumber =
                PrexNumber.ZERO
            override val low24h: PrexNumber =
                PrexNumber.ZERO
            override val volume24h: PrexNumber =
                PrexNumber.ZERO
            override val turnover24h: PrexNumber =
                PrexNumber.ZERO
        }
    }
}
