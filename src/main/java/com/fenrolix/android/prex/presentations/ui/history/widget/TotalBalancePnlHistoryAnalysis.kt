/*
 * Lays out the total-balance PnL history screen as one vertically scrolling column holding today's
 * PnL header, a time-range selector and a daily chart card. The screen composable reads the sheet
 * controller from a composition local and hands it down, so the header's info icon and the chart
 * card can both open bottom sheets. The header switches between a values row and a calculating
 * message on a Boolean flag. Its signed amount and percentage texts are built from the PnL status.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.asset.PnlRO
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryRO
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryUserAction
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun TotalBalancePnlHistoryAnalysis(
    ro: PnLHistoryRO.TotalPnLHistoryRO,
    isAnimationRunning: Boolean,
    action: PnLHistoryUserAction,
) {
    // Read once here and passed to both children, so the header and the chart card open their
    // sheets through the same controller.
    val sheetController = localSheetController.current

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        TodayPnl(ro.todayPnl, ro.isCalculatedTodayPnl, isAnimationRunning, sheetController)
        Spacer(modifier = Modifier.height(32.dp))
        // The selection is passed as the constant SEVEN_DAYS, so from this call the selector
        // always shows the seven-day range as chosen.
        TimeRangeSelector(TimeRangeItem.SEVEN_DAYS)
        Spacer(modifier = Modifier.height(8.dp))
        TotalPnlHistoryDailyChartCard(ro, sheetController)
    }
}
/**
 * Shows the today's-PnL label with an info icon, then either the signed amount and percentage or a
 * calculating message. Which one appears depends on isRunningAnimation, and the contents of the
 * values row also depend on isCalculating.
 */
@Composable
private fun TodayPnl(
    todayPnlRO: PnlRO,
    isRunningAnimation: Boolean,
    isCalculating: Boolean,
    sheetController: SheetController,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = stringResource(R.string.pnl_history_total_assets_today_pnl_label),
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            PrexIcon(
                modifier = Modifier
                    .size(14.dp)
                    .singleClickable(
                        onClick = remember(sheetController) {
                            // remember is keyed on sheetController, so the same click handler
                            // survives recompositions until the controller changes. The handler
                            // opens a CommonBottomSheet whose content invokes the lambda returned
                            // by TotalBalancePnlHistoryAnalysisTodayPnlSheetLambda.
                            fun () {sheetController.openSheet(CommonBottomSheet ) { TotalBalancePnlHistoryAnalysisTodayPnlSheetLambda(sheetController)() }}
                        }
                    ),
                resId = R.drawable.icon_info,
                tint = PrexTheme.fdsColor.contentDefaultLevel1,
            )
        }

        // A true value shows the numeric row. A false value shows the calculating title and its
        // extra description instead.
        if (isRunningAnimation) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The remember keys cover every input the text reads, so the string is rebuilt
                // only when the status, the amount or the calculating flag changes. While
                // calculating, the amount collapses to a plain "-".
                val absText = remember(todayPnlRO.status, todayPnlRO.pnlText, isCalculating) {
                    if (isCalculating) "-" else todayPnlRO.status.sign() + todayPnlRO.pnlText
                }
                PrexText(
                    text = absText,
                    style = PrexTheme.typeScale.titleStrongM,
                    color = todayPnlRO.status.color(),
                )
                // There are three outcomes: "-%" while calculating, an empty string when
                // percentText is empty, and otherwise the status sign followed by the percentage.
                val relText = remember(todayPnlRO.status, todayPnlRO.percentText, isCalculating) {
                    if (isCalculating) "-%" else {
                        if (todayPnlRO.percentText.isEmpty()) {
                            ""
                        } else {
                            "${todayPnlRO.status.sign()}${todayPnlRO.percentText}"
                        }
                    }
                }
                // An empty relText drops the brackets, giving just "USDT". While calculating it
                // reads "USDT (-%)" and is coloured as ZERO, so a stale status colour is not
                // shown.
                PrexText(
                    text = if (relText.isEmpty()) "USDT" else "USDT ($relText)",
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = if (isCalculating) PnlStatus.ZERO.color() else todayPnlRO.status.color(),
                )
            }
        } else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(4.dp))
                PrexText(
                    text = stringResource(R.string.asset_portfolio_balance_calculating),
                    style = PrexTheme.typeScale.titleStrongM,
                    color = PrexTheme.fdsColor.contentAccentInfo,
                )
                Spacer(modifier = Modifier.height(2.dp))
                PrexText(
                    text = stringResource(R.string.pnl_history_total_assets_today_pnl_calculating_additional_description),
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                )
            }
        }
    }
}

/**
 * Wraps the chart content in a card with 16dp horizontal and 24dp vertical padding and 10dp
 * corners. The whole history object and the sheet controller are passed through unchanged.
 */
@Composable
private fun TotalPnlHistoryDailyChartCard(
    ro: PnLHistoryRO.TotalPnLHistoryRO,
    sheetController: SheetController,
) {
    PrexCard(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
        shape = RoundedCornerShape(10.dp),
    ) {
        TotalPnlHistoryDailyChartCardContent(ro, sheetController)
    }
}
