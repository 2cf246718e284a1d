/*
 * Bundles everything a shared trade-performance view displays: symbol labels and icon, side and
 * leverage, prices with their precision, PnL figures, referral data, a selected type and percent,
 * percentile and APR values, and margin, amount and position. The companion's empty() builds a
 * placeholder instance, and isEmpty() detects it by comparing against a fresh placeholder.
 */
package com.fenrolix.android.entities.share.tradePerformance

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * As a data class, its generated equals compares all constructor fields, which isEmpty() depends
 * on.
 */
data class ShareTradePerformanceVO(
    val from: ShareTradePerformanceLocation,
    val symbolName: String,
    val symbolNameShort: String,
    val symbolIconUrl: String,
    val positionSide: PositionSide,
    val leverage: Int,
    val entryPrice: PrexNumber,
    val currentPrice: PrexNumber,
    val pricePrecision: Int,
    val pnl: PrexNumber,
    val pnlPercent: PrexNumber,
    val selectedType: ShareTradePerformanceSelectedType,
    val referralCode: String,
    val referralShareUrl: String,
    val selectedPercent: PrexNumber,

    val pnlTopPercentile: PrexNumber,
    val isPnlTopPercentileValid: Boolean,
    val earnApr: PrexNumber,

    val initMargin: PrexNumber,
    val amount: PrexNumber,
    val position: PrexNumber,
) {
    companion object {
        /**
         * Leverage and pricePrecision use -1 rather than zero, strings are blank, numbers are ZERO
         * and the side is NONE.
         */
        fun empty() = ShareTradePerformanceVO(
            from = ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel,
            symbolName = "",
            symbolNameShort = "",
            symbolIconUrl = "",
            positionSide = PositionSide.NONE,
            leverage = -1,
            entryPrice = PrexNumber.ZERO,
            currentPrice = PrexNumber.ZERO,
            pricePrecision = -1,
            pnl = PrexNumber.ZERO,
            pnlPercent = PrexNumber.ZERO,
            selectedType = ShareTradePerformanceSelectedType.ROI,
            referralCode = "",
            referralShareUrl = "",
            selectedPercent = PrexNumber.ZERO,
            pnlTopPercentile = PrexNumber.ZERO,
            isPnlTopPercentileValid = false,
            earnApr = PrexNumber.ZERO,
            initMargin = PrexNumber.ZERO,
            amount = PrexNumber.ZERO,
            position = PrexNumber.ZERO,
        )
    }

    /**
     * Builds a new placeholder on each call, so any instance that differs in even one field, such
     * as from or selectedType, counts as non-empty.
     */
    fun isEmpty(): Boolean = this == empty()
}
