/*
 * Trims a list of daily PnL items to its last 30 and derives every other value from those items
 * once, at construction. Today, weekly and monthly figures come from HistoryFormula applied to the
 * pnl values. The cumulative series feeds each running result into the next day's step, and the
 * daily series rebuilds each item.
 */
package com.fenrolix.android.entities.history

import com.fenrolix.android.formula.HistoryFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class PSwapPnlHistoryVO(
    val updateTime: Instant,
    private val dailyPnLItems: List<PnLHistoryItem>,
    val banners: List<PnlHistoryBannerVO> = emptyList(),
) {
    /**
     * takeLast keeps the whole list when it has fewer than 30 items, and yields an empty list for
     * empty input.
     */
    private val dailyPnLItemsLast30Days: List<PnLHistoryItem> = dailyPnLItems.takeLast(30)
    private val pnlLists: List<PrexNumber> = dailyPnLItemsLast30Days.map{it.pnl}
    val todayPnl: PrexNumber = HistoryFormula.todayPnl(pnlLists)
    val weeklyPnl: PrexNumber = HistoryFormula.weeklyPnl(pnlLists)
    val monthlyPnl: PrexNumber = HistoryFormula.monthlyPnl(pnlLists)
    val cumulativePnlHistory: List<PnLHistoryItem> = buildList {
        val iter = dailyPnLItemsLast30Days.iterator()
        if (iter.hasNext()) {
            var prev = iter.next()
            add(prev)
            while (iter.hasNext()) {
                val curr = iter.next()
                // The first item is added unchanged, and each later value uses the previous
                // running result, so order matters.
                val pnl = HistoryFormula.cumulativePnl(prev.pnl, curr.pnl)
                prev = PnLHistoryItem(curr.date, pnl)
                add(prev)
            }
        }
    }
    val dailyPnlHistory: List<PnLHistoryItem> = dailyPnLItemsLast30Days.map {
        PnLHistoryItem(it.date, it.pnl)
    }

    companion object {
        val empty = PSwapPnlHistoryVO(Instant.DISTANT_PAST, emptyList())
    }
}
