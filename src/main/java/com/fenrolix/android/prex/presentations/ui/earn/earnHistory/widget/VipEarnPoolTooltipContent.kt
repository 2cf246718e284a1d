/*
 * Supplies the VIP earn pool tooltip as composable sheet content. It renders
 * VIPEarnPoolToolTipBottomSheet with the captured BottomSheet, and that sheet's callback calls
 * clickLearnMoreVIPEarnPool on the user action.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryUserAction
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.VIPEarnPoolToolTipBottomSheet
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet

/**
 * Mirrors the trade tooltip content, but routes the learn-more callback to the VIP action instead.
 */
internal class VipEarnPoolTooltipContent(
    val vipEarnPoolToolTipBottomSheet: BottomSheet,
    val userAction: EarnHistoryUserAction
): @Composable () -> Unit {
    @Composable
    override fun invoke() { VIPEarnPoolToolTipBottomSheet(vipEarnPoolToolTipBottomSheet) { userAction.clickLearnMoreVIPEarnPool() } }
}
