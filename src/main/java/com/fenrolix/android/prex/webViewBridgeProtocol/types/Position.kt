/*
 * Holds a snapshot of one trading position, with prices, margins and fees carried as strings and
 * only slot, leverage and flip count as integers. A nested update type mirrors every field as
 * nullable except positionId. It implements the bridge's PartialUpdate contract by reporting
 * whether anything besides the identifier was supplied.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

/**
 * liquidationPrice, airdropType, lockedUntil and pnlTopPercentile are the only fields that may be
 * null in a full snapshot.
 */
data class Position(
    val positionId: String,
    val symbol: String,
    val slot: Int,
    val initLeverage: Int,
    val isolatedMarginInitial: String,
    val isolatedMarginAdded: String,
    val isolatedMarginRealizedFee: String,
    val isolatedMarginExecutedFee: String,
    val position: String,
    val avgEntryPrice: String,
    val liquidationPrice: String?,
    val unrealizedPnl: String,
    val midPrice: String,
    val bidPrice: String,
    val askPrice: String,
    val bboPriceTimestamp: String,
    val flipComboCount: Int,
    val airdropType: String?,
    val lockedUntil: String?,
    val pnlTopPercentile: String?,
){
    /**
     * A null field here counts as not supplied; positionId stays non-null because it selects the
     * position being updated.
     */
    data class PartialUpdate(
        val positionId: String,
        val symbol: String?,
        val slot: Int?,
        val initLeverage: Int?,
        val isolatedMarginInitial: String?,
        val isolatedMarginAdded: String?,
        val isolatedMarginRealizedFee: String?,
        val isolatedMarginExecutedFee: String?,
        val position: String?,
        val avgEntryPrice: String?,
        val liquidationPrice: String?,
        val unrealizedPnl: String?,
        val midPrice: String?,
        val bidPrice: String?,
        val askPrice: String?,
        val bboPriceTimestamp: String?,
        val flipComboCount: Int?,
        val airdropType: String?,
        val lockedUntil: String?,
        val pnlTopPercentile: String?,
    ): com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
        // positionId only identifies the target, so it does not count towards emptiness
        @Transient
        private val empty =
            symbol == null &&
            slot == null &&
            initLeverage == null &&
            isolatedMarginInitial == null &&
            isolatedMarginAdded == null &&
            isolatedMarginRealizedFee == null &&
            isolatedMarginExecutedFee == null &&
            position == null &&
            avgEntryPrice == null &&
            liquidationPrice == null &&
            unrealizedPnl == null &&
            midPrice == null &&
            bidPrice == null &&
            askPrice == null &&
            bboPriceTimestamp == null &&
            flipComboCount == null &&
            airdropType == null &&
            lockedUntil == null &&
            pnlTopPercentile == null

        /**
         * Reads the flag computed once at construction. For example, an update with only
         * positionId is empty, while one that also sets midPrice to "1.5" is not. Any field added
         * to this class must also be added to that check.
         */
        override val isEmpty: Boolean get() {
            return empty
        }
    }

}
