/*
 * Renders the profit-and-loss history screen. A public entry collects the view model's read-only
 * state with lifecycle awareness and passes it, with the view model's action handler, to a private
 * stateless overload. That overload reports a page view once, builds a scaffold with a
 * back-navigating app bar, and draws the contents. The contents show a last-updated line, a tab
 * row and a body chosen by the selected tab. Tab clicks, chart taps and banner clicks go back
 * through the action handler, while tooltip taps open explanatory bottom sheets through the sheet
 * controller taken from composition locals.
 */
package com.fenrolix.android.prex.presentations.ui.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.analytics.AnalyticsPnlChartType
import com.fenrolix.android.entities.history.PnLHistoryTab
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.history.widget.PnlHistoryAnalysis
import com.fenrolix.android.prex.presentations.ui.history.widget.PnlHistoryTabRow
import com.fenrolix.android.prex.presentations.ui.history.widget.TotalBalancePnlHistoryAnalysis
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PnLHistoryPage(
    model: PnLHistoryViewModel
) {
    // The delegated state recomposes this function whenever pnlHistoryRO emits, and collection
    // pauses while the lifecycle is below the started state.
    val pnlHistoryRO by model.pnlHistoryRO.collectAsStateWithLifecycle()
    // Splitting collection from rendering keeps the private overload driven only by plain values,
    // so it renders whatever PnLHistoryRO it is given.
    PnLHistoryPage(
        ro = pnlHistoryRO,
        userAction = model.userAction
    )
}

@Composable
private fun PnLHistoryPage(
    ro: PnLHistoryRO,
    userAction: PnLHistoryUserAction
) {
    // A constant key runs the effect once when the page enters composition. Recompositions caused
    // by new state do not repeat the page-view event, but leaving and re-entering composition
    // does.
    LaunchedEffect(true) {
        userAction.onPageView()
    }

    // The back button carries a test tag and hands navigation to the action handler instead of
    // navigating itself.
    PrexScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PrexTheme.color.neutral6),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    modifier = Modifier.taid("back_icon"),
                    onClick = {
                        userAction.onNavigateUp()
                    }
                ),
                title = {
                    PrexText(
                        text = stringResource(R.string.id_pnl_details,),
                    )
                }
            )
        },
        content = { _: PaddingValues ->
            PnLHistoryPageContents(
                ro = ro,
                action = userAction
            )
        }
    )
}

@Composable
private fun PnLHistoryPageContents(
    ro: PnLHistoryRO,
    action: PnLHistoryUserAction
) {
    // Read here, in composable scope, because openSheet is later called from non-composable click
    // lambdas, where composition locals cannot be read.
    val controller = LocalSheetController.current
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PnlLastUpdatedInfo(ro = ro)
        val selectedTab = ro.selectedTab
        val pnlHistoryTabs = ro.pnlHistoryTabs

        // The row reports a clicked index, and the lambda maps it back through the same
        // pnlHistoryTabs list. For example, clicking the second item sends pnlHistoryTabs[1] to
        // the handler.
        PnlHistoryTabRow(
            Modifier
                .fillMaxWidth()
                .height(54.dp),
            selectedTab,
            pnlHistoryTabs,
            onClickItem = {
                action.onClickPnlHistoryTab(ro.pnlHistoryTabs[it])
            }
        )

        // Only Total, PSwap and Spot draw a body; any other selected tab leaves the area under the
        // tab row empty.
        when (ro.selectedTab) {
            PnLHistoryTab.Total -> {
                // Total receives showPlaceholder as its loading flag and the whole action handler,
                // while the other tabs get individual lambdas.
                val showLoading: Boolean = ro.showPlaceholder
                TotalBalancePnlHistoryAnalysis(ro.totalPnLHistoryRO, showLoading, action)
            }
            PnLHistoryTab.PSwap -> {
                val pnlHistoryRO = ro.pSwapPnLHistoryRO
                PnlHistoryAnalysis(
                    ro = pnlHistoryRO,
                    onChartTapped = {
                        action.onChartTapped(ro.selectedTab, it)
                    },
                    onChartTooltipTapped = {
                        when (it) {
                            // Each chart type maps to its own explanation sheet. The sheet is
                            // opened first, and the tooltip tap is then reported together with the
                            // current tab.
                            AnalyticsPnlChartType.DAILY -> {
                                controller.openSheet(CommonBottomSheet) {
                                    DailyPnLSheet()
                                }
                            }
                            AnalyticsPnlChartType.CUMULATIVE -> {
                                controller.openSheet(CommonBottomSheet) {
                                    CumulativePnLSheet()
                                }
                            }
                        }
                        action.onChartTooltipTapped(ro.selectedTab, it)
                    },
                    onBannerClick = {
                        action.onBannerTapped(it.type,it.linkUrl)
                    }
                )
            }
            // Spot reuses the same analysis widget with its own state. Its tooltip handler opens
            // the same sheets as PSwap but does not forward the tap to the action handler.
            PnLHistoryTab.Spot -> {
                val pnlHistoryRO = ro.spotPnLHistoryRO
                PnlHistoryAnalysis(
                    ro = pnlHistoryRO,
                    onChartTapped = {
                        // Spot charts have no tap action
                        when (it) {
                            // Both chart types are listed with empty branches, so chart taps on
                            // this tab do nothing.
                            AnalyticsPnlChartType.DAILY -> {
                            }
                            AnalyticsPnlChartType.CUMULATIVE -> {
                            }
                        }
                    },
                    onChartTooltipTapped = {
                        when (it) {
                            AnalyticsPnlChartType.DAILY -> {
                                controller.openSheet(CommonBottomSheet) {
                                    DailyPnLSheet()
                                }
                            }
                            AnalyticsPnlChartType.CUMULATIVE -> {
                                controller.openSheet(CommonBottomSheet) {
                                    CumulativePnLSheet()
                                }
                            }
                        }
                    },
                    onBannerClick = {
                        action.onBannerTapped(it.type,it.linkUrl)
                    }
                )
            }
            else -> {}
        }
    }
}

/**
 * Declared on ColumnScope so it can call align to center itself inside the parent column, while
 * its siblings stay start-aligned.
 */
@Composable
private fun ColumnScope.PnlLastUpdatedInfo(ro: PnLHistoryRO) {
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .taid("pnl_analysis_description"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The three texts share color and style so they read as one line: the label,
        // ro.updatedTime, then "UTC". They are separated by 8dp and then 2dp, giving "Latest
        // update:  <time> UTC".
        PrexText(
            text = "Latest update:",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textXXS
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            text = ro.updatedTime,
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textXXS
        )
        Spacer(modifier = Modifier.width(2.dp))
        PrexText(
            text = "UTC",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textXXS
        )
    }
}
