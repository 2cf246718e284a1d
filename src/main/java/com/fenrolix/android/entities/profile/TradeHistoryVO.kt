/*
 * Models trade history screen state with separate paged lists for open and closed positions, where
 * positionStatus picks the current list. Each list tracks its own first-page and next-page loading
 * plus hasNext, and its TradeItem rows carry prices, quantity, leverage and realized profit.
 */
package com.fenrolix.android.entities.profile

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class TradeHistoryVO(
    val positionStatus: PositionStatus,
    val openTradingActivity: TradingActivity,
    val closeTradingActivity: TradingActivity
) {
    companion object {
        /**
         * Starts on the open list, with both lists in their default loading state and each tagged
         * with the status it holds.
         */
        val empty = TradeHistoryVO(
            PositionStatus.OPEN,
            TradingActivity.empty.copy(positionStatus = PositionStatus.OPEN),
            TradingActivity.empty.copy(positionStatus = PositionStatus.CLOSED)
        )
    }

    fun getCurrentTradingActivity(): TradingActivity? = when (positionStatus) {
        PositionStatus.OPEN -> openTradingActivity
        PositionStatus.CLOSED -> closeTradingActivity
        // UNKNOWN selects neither list, so callers get null.
        PositionStatus.UNKNOWN -> null
    }

    /**
     * Defaults describe a list before its first page: initial loading on, no items, no next page.
     */
    data class TradingActivity(
        val positionStatus: PositionStatus = PositionStatus.UNKNOWN,
        val initialPageLoading: Boolean = true,
        val nextPageLoading: Boolean = false,
        val hasNext: Boolean = false,
        val tradingActivities: List<TradeItem> = emptyList()
    ) {
        companion object {
            val empty = TradingActivity()
        }
    }

    data class TradeItem(
        val positionId: String,
        val transactTime: String,
        val transactTimeInstant: Instant,
        val symbol: String,
        val initLeverage: Int,
        val orderSide: PositionSide,
        val orderQty: PrexNumber,
        val openPrice: PrexNumber,
        val closePrice: PrexNumber,
        val positionStatus: PositionStatus,
        val closeTrade: Boolean,
        val realizedPnl: PrexNumber,
        val realizedPnlPct: PrexNumber?,
    )
}
