/*
 * Builds spot PnL summaries and chart series from daily items, keeping only the last 30 entries.
 * All derived values are computed once at construction from that trimmed list, so the today,
 * weekly and monthly figures share the same window.
 */
package com.fenrolix.android.entities.history

import com.fenrolix.android.formula.HistoryFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class SpotPnlHistoryVO(
    val updateTime: Instant,
    private val dailyPnLItems: List<PnLHistoryItem>,
    val banners: List<PnlHistoryBannerVO> = emptyList(),
) {
    /**
     * takeLast keeps the final 30 items, or all of them when there are fewer.
     */
    private val dailyPnLItemsLast30Days: List<PnLHistoryItem> = dailyPnLItems.takeLast(30)
    private val pnlLists = dailyPnLItemsLast30Days.map { it.pnl }
    val todayPnl: PrexNumber = HistoryFormula.todayPnl(pnlLists)
    val weeklyPnl: PrexNumber = HistoryFormula.weeklyPnl(pnlLists)
    val monthlyPnl: PrexNumber = HistoryFormula.monthlyPnl(pnlLists)
    // Running total: each entry accumulates the previous cumulative value with the day's pnl.
    val cumulativePnlHistory: List<PnLHistoryItem> =  dailyPnLItemsLast30Days.let { items ->
        if (items.isEmpty()) {
            emptyList()
        } else {
            buildList {
                // The first day seeds the series with its own pnl, unchanged.
                add(items.first())
                items.drop(1).forEach { item ->
                    val previous = last()
                    add(PnLHistoryItem(item.date, HistoryFormula.cumulativePnl(previous.pnl, item.pnl)))
                }
            }
        }
    }
    val dailyPnlHistory: List<PnLHistoryItem> =  dailyPnLItemsLast30Days.map { item ->
        PnLHistoryItem(item.date, item.pnl)
    }

    companion object {
        /**
         * Uses DISTANT_PAST and no items, so every derived series is empty.
         */
        val empty: SpotPnlHistoryVO = SpotPnlHistoryVO(Instant.DISTANT_PAST, emptyList())
    }
}
