package com.fenrolix.android.formula

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.sum

/**
 * The last entry counts as today. Weekly and monthly sums use every entry when the list has fewer
 * than 7 or 30.
 */
object HistoryFormula {

    /**
     * ① Position Profit — the latest value, or ZERO when the list is empty.
     */
    fun todayPnl(pnlList: List<PrexNumber>): PrexNumber =
        (pnlList.lastOrNull() ?: PrexNumber.ZERO)

    /** ① Position Profit — sum of the last 7 values. */
    fun weeklyPnl(pnlList: List<PrexNumber>): PrexNumber =
        pnlList.takeLast(7).sum()

    /** ① Position Profit — sum of the last 30 values. */
    fun monthlyPnl(pnlList: List<PrexNumber>): PrexNumber =
        pnlList.takeLast(30).sum()

    /** ② Accumulated Yield — currentCumulative + dailyPnl. */
    fun cumulativePnl(currentCumulative: PrexNumber, dailyPnl: PrexNumber): PrexNumber =
        currentCumulative + dailyPnl
}
