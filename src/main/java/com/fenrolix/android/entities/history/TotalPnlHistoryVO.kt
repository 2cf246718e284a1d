/*
 * Carries the total PnL: its update time, current value and daily history. Every field has a
 * default, so the empty instance needs no arguments.
 */
package com.fenrolix.android.entities.history

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class TotalPnlHistoryVO(
    val updateTime: Instant = Instant.DISTANT_PAST,
    val currentPnl: PrexNumber = PrexNumber.ZERO,
    val dailyPnlHistory: List<PnLHistoryItem> = emptyList(),
) {
    companion object {
        val empty: TotalPnlHistoryVO = TotalPnlHistoryVO()
    }
}
