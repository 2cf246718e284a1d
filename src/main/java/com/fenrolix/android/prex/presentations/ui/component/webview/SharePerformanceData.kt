/*
 * Carries a closed position's fields, all optional, and turns them into a
 * ShareClosedPositionNavArgument for the share performance screen. A missing symbol becomes empty.
 * Each price or pnl string goes through toPrexNumber with PrexNumber.ZERO as its fallback.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import com.fenrolix.android.domain.domain.share.tradePerformance.ShareClosedPositionNavArgument
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Closed position data used to open the share performance screen.
 */
data class SharePerformanceData(
    val positionId: String? = null,
    val symbol: String? = null,
    val side: String? = null,
    val entryPrice: String? = null,
    val closePrice: String? = null,
    val pnl: String? = null,
    val pnlPercentage: String? = null,
    val initLeverage: Int? = null
) {
    /**
     * Convert SharePerformanceData to ShareClosedPositionNavArgument for navigation
     */
    fun toShareTradePerformanceNavArgument(): ShareClosedPositionNavArgument {
        // The origin is always HistoryPosition, and leverage defaults to 1 when initLeverage is
        // null. Margin, amount and position are always zero and the top-percentile flag always
        // false, because this class has no fields for them.
        return ShareClosedPositionNavArgument(
            from = ShareTradePerformanceLocation.HistoryPosition,
            symbol = symbol.orEmpty(),
            positionSide = PositionSide.entries.firstOrNull {
                // The comparison ignores case. A null side makes equals false for every entry, so
                // the result falls back to NONE.
                it.name.equals(side?.uppercase(), true)
            } ?: PositionSide.NONE,
            leverage = initLeverage ?: 1,
            entryPrice = entryPrice.toPrexNumber(PrexNumber.ZERO),
            closingPrice = closePrice.toPrexNumber(PrexNumber.ZERO),
            realizedPnl = pnl.toPrexNumber(PrexNumber.ZERO),
            realizedPercent = pnlPercentage.toPrexNumber(PrexNumber.ZERO),
            isPnlTopPercentileValid = false,
            initMargin = PrexNumber.ZERO,
            amount = PrexNumber.ZERO,
            position = PrexNumber.ZERO,
        )
    }
}
