/*
 * Renders the asset page's balance section: a 20dp gap, a column with 16dp side padding holding
 * the portfolio balance widget built from AssetRO, and a 32dp gap.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AssetPageContentsBalance(
    scope: PortfolioBalanceScope,
    assetRO: AssetRO,
    assetLazyListState: AssetLazyListState,
    userAction: AssetUserAction,
) {
    // The spacers sit outside the Column, so the caller's parent layout places them, not the
    // padded column.
    Spacer(Modifier.height(20.dp))
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each AssetRO field goes unchanged to the parameter beside it, and the list state and
        // user action come straight from the caller.
        scope.PortfolioBalance(
            state = assetLazyListState,
            data = assetRO.balance,
            vipTier = assetRO.depositProcessingStatus,
            isEligiblePrexPro = assetRO.isShowBalanceButtons,
            userAction = userAction,
            weeklyPNLText = assetRO.textEncouragingDeposit,
            isTraderStatsBlocked = assetRO.isSpotOnlyRegulation,
            userRank = assetRO.weeklyPnlLeaderboardRanking,
        )
    }
    Spacer(Modifier.height(32.dp))
}
