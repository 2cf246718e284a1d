/*
 * Holds balance history and derives today's PnL from current balance, last recorded balance and
 * daily net deposit.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class AssetsBalanceHistoryVO(
    val currentBalance: PrexNumber = PrexNumber.NAN,
    val dailyNetDeposit: PrexNumber = PrexNumber.NAN,
    val balanceHistory: List<BalanceHistoryItem> = emptyList(),
    val lastFetched: Instant = Instant.DISTANT_PAST,
) {
    companion object {
        val empty = AssetsBalanceHistoryVO()
    }

    /**
     * False when the history is empty.
     */
    val isCalculatedTodayPnl: Boolean
        get() {
            val lastOrNull = balanceHistory.lastOrNull()

            return lastOrNull?.isYesterdayUtcZero() ?: false
        }

    /**
     * Empty history yields ZERO, which makes todayPnlPercent NaN.
     */
    val lastBalance: PrexNumber
        get() {
            return balanceHistory.lastOrNull()?.balance ?: PrexNumber.ZERO
        }

    /**
     * For example, current 1100, last 1000 and deposit 50 give 50; a NaN current balance or empty
     * history gives ZERO.
     */
    val todayPnl: PrexNumber by lazy {
        if (!currentBalance.isNan() && balanceHistory.isNotEmpty()) {
            currentBalance - lastBalance - dailyNetDeposit
        } else {
            PrexNumber.ZERO
        }
    }

    /**
     * Continuing that example, 50 over 1000 times 100 gives 5.
     */
    val todayPnlPercent: PrexNumber by lazy {
        if (!lastBalance.isNan() && !lastBalance.isZero()) {
            (todayPnl.safeDiv(lastBalance).mul(100))
        } else {
            PrexNumber.NAN
        }
    }
}
