/*
 * Pairs an assets balance history with a total PnL history as one PnLHistoryState; data class
 * equality compares both histories.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.entities.history.TotalPnlHistoryVO

data class AssetsBalanceHistoryUpdatedState(
    val assetsBalanceHistoryVO: AssetsBalanceHistoryVO,
    val totalPnLHistoryVO: TotalPnlHistoryVO
) : PnLHistoryState()
