/*
 * Holds one full set of price, turnover and funding values as strings, plus a FundingTimeBlocking.
 * The nested PartialUpdate repeats every field as nullable, and its isEmpty reports whether all
 * seven are null.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate as PartialUpdateInterface

data class Pswap(
    val midPrice: String,
    val markPrice: String,
    val priceChangePct24h: String,
    val turnover24h: String,
    val fundingRate: String,
    val fundingTime: String,
    val fundingTimeBlocking: FundingTimeBlocking,
) {
    data class PartialUpdate(
        val midPrice: String?,
        val markPrice: String?,
        val priceChangePct24h: String?,
        val turnover24h: String?,
        val fundingRate: String?,
        val fundingTime: String?,
        val fundingTimeBlocking: FundingTimeBlocking?,
    ) : PartialUpdateInterface {
        @Transient
        override val isEmpty: Boolean =
            midPrice == null &&
                markPrice == null &&
                priceChangePct24h == null &&
                turnover24h == null &&
                fundingRate == null &&
                fundingTime == null &&
                fundingTimeBlocking == null
    }
}
