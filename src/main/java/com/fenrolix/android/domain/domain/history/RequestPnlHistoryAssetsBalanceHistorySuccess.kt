/*
 * A PnL history action bundling one AssetsBalanceHistoryVO with one TotalPnlHistoryVO; data class
 * equality and copy cover both fields.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.entities.history.TotalPnlHistoryVO

data class RequestPnlHistoryAssetsBalanceHistorySuccess(
    val assetsBalanceHistoryVO: AssetsBalanceHistoryVO,
    val totalPnLHistoryVO: TotalPnlHistoryVO,
) : PnLHistoryAction()
