/*
 * Supplies the trade earn pool tooltip as composable sheet content. It renders
 * TradeEarnPoolToolTipBottomSheet with the captured BottomSheet, and that sheet's callback calls
 * clickLearnMoreTradeEarnPool on the user action.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryUserAction
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.TradeEarnPoolToolTipBottomSheet
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet

/**
 * Being a composable () -> Unit itself, it can be handed to a sheet host as content.
 */
internal class TradeEarnPoolTooltipContent(
    val tradeEarnPoolToolTip: BottomSheet,
    val userAction: EarnHistoryUserAction
): @Composable () -> Unit {
    @Composable
    override fun invoke() { TradeEarnPoolToolTipBottomSheet(tradeEarnPoolToolTip) { userAction.clickLearnMoreTradeEarnPool() } }
}
