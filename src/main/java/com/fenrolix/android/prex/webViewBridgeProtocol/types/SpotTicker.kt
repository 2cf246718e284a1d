/*
 * Holds a spot market's mid price and its 24-hour change, percent change, high, low, volume and
 * turnover, all as strings. Its nested PartialUpdate has the same seven fields, each nullable.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import kotlin.jvm.Transient

data class SpotTicker(
    val midPrice: String,
    val priceChange24h: String,
    val priceChangePct24h: String,
    val high24h: String,
    val low24h: String,
    val volume24h: String,
    val turnover24h: String
) {
    data class PartialUpdate(
        val midPrice: String?,
        val priceChange24h: String?,
        val priceChangePct24h: String?,
        val high24h: String?,
        val low24h: String?,
        val volume24h: String?,
        val turnover24h: String?
    ): com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
        /**
         * True only if all seven fields are null. For example, an update with only volume24h set
         * is not empty.
         */
        @Transient
        override val isEmpty: Boolean =
            midPrice == null && 
            priceChange24h == null && 
            priceChangePct24h == null && 
            high24h == null && 
            low24h == null && 
            volume24h == null && 
            turnover24h == null
    }
}
