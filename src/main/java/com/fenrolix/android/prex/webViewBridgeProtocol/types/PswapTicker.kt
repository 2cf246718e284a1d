/*
 * Holds one complete ticker snapshot, with every price, funding, 24-hour and open-interest value
 * kept as a String. A nested PartialUpdate repeats the same thirteen fields as nullable, so an
 * update can carry only some of them.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

data class PswapTicker(
    val midPrice: String,
    val markPrice: String,
    val indexPrice: String,
    val fundingRate: String,
    val fundingTime: String,
    val priceChange24h: String,
    val priceChangePct24h: String,
    val high24h: String,
    val low24h: String,
    val volume24h: String,
    val turnover24h: String,
    val openInterest: String,
    val openInterestInUsdt: String,
) {
    /**
     * Each field is nullable, so an update can leave any subset of the thirteen values unset.
     */
    data class PartialUpdate(
        val midPrice: String?,
        val markPrice: String?,
        val indexPrice: String?,
        val fundingRate: String?,
        val fundingTime: String?,
        val priceChange24h: String?,
        val priceChangePct24h: String?,
        val high24h: String?,
        val low24h: String?,
        val volume24h: String?,
        val turnover24h: String?,
        val openInterest: String?,
        val openInterestInUsdt: String?,
    ) : com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
        /**
         * Computed once when the object is built, so it is true only if all thirteen fields are
         * null; its backing field is marked transient.
         */
        @Transient
        override val isEmpty: Boolean = (
            midPrice == null &&
                markPrice == null &&
                indexPrice == null &&
                fundingRate == null &&
                fundingTime == null &&
                priceChange24h == null &&
                priceChangePct24h == null &&
                high24h == null &&
                low24h == null &&
                volume24h == null &&
                turnover24h == null &&
                openInterest == null &&
                openInterestInUsdt == null
            )
    }
}
