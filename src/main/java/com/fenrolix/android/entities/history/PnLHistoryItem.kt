/*
 * Pairs one instant with a PnL value, for both daily and cumulative entries.
 */
package com.fenrolix.android.entities.history

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class PnLHistoryItem(
    val date: Instant,
    val pnl: PrexNumber,
)
