/*
 * Draws the portfolio balance section used as animated-visibility content: a row of tab chips,
 * then an allocation breakdown or a balance trend chart depending on the selected tab, then a
 * divider. Chip and category clicks go to AssetUserAction. Category clicks that target a list
 * section also launch a scroll through AssetLazyListState on the supplied CoroutineScope. In the
 * trend tab, one remembered selected index drives the header date, the header amount, the chart
 * highlight and the x-axis label together.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.PortfolioTab
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.component.chart.LineChart
import com.fenrolix.core.component.chart.rememberChartState
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the composable function type itself, so an instance can be passed wherever a
 * composable taking an AnimatedVisibilityScope is expected. It keeps only constructor values, and
 * all UI state lives in remember calls inside invoke.
 */
internal class PortfolioBalanceAnimatedContent(
    private val balance: BalanceUiData,
    private val portfolioBalanceScope: PortfolioBalanceScope,
    private val userAction: AssetUserAction,
    private val coroutineScope: CoroutineScope,
    private val assetLazyListState: AssetLazyListState
) : @Composable ((AnimatedVisibilityScope) -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top
            ) {
                // One chip is drawn per entry of portfolioTabs, in list order. A chip is marked
                // selected by equality with selectedPortfolioTab, so if the selected tab is absent
                // from the list, no chip shows as selected.
                balance.portfolioTabs.forEach { tab ->
                    PortfolioTabChip(
                        text = when (tab) {
                            PortfolioTab.ALLOCATION -> stringResource(R.string.Assets_r250401_Allocation)
                            PortfolioTab.TREND -> stringResource(R.string.Assets_r250401_Trend)
                            // NON_SELECTED has no label, so a chip for it would render with empty
                            // text.
                            PortfolioTab.NON_SELECTED -> ""
                        },
                        selected = tab == balance.selectedPortfolioTab,
                        onClick = { userAction.clickPortfolioTab(tab) }
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            when (balance.selectedPortfolioTab) {
                // Nothing is drawn here, leaving only the 16dp and 8dp spacers before the divider.
                PortfolioTab.NON_SELECTED -> Unit
                PortfolioTab.ALLOCATION -> {
                    // Every category click is logged first and then routed by category.
                    PortfolioBalanceContent(
                        portfolioBalanceScope,
                        data = balance,
                        function = { category ->
                            userAction.clickPortfolioCategoryLogging(category)
                            when (category) {
                                // Both categories open the Spot assets tab before scrolling.
                                // Because the scroll runs in a launched coroutine, it starts after
                                // this click handler returns, when the tab switch has already been
                                // requested.
                                BalanceUiData.Companion.PortfolioCategory.AvailableFunds, BalanceUiData.Companion.PortfolioCategory.NonUsdtHoldings -> {
                                    userAction.clickAssetsTab(
                                        YourAssetsTab.Spot
                                    )
                                    coroutineScope.launch {
                                        assetLazyListState.scrollToYourAssets()
                                    }
                                }

                                // Positions is handled the same way, but with the Perpetual tab
                                // and a scroll to the positions section.
                                BalanceUiData.Companion.PortfolioCategory.Positions -> {
                                    userAction.clickAssetsTab(
                                        YourAssetsTab.Perpetual
                                    )

                                    coroutineScope.launch {
                                        assetLazyListState.scrollToYourPositions()
                                    }
                                }

                                // Launchpool only notifies the user action, with no tab switch or
                                // scroll.
                                BalanceUiData.Companion.PortfolioCategory.Launchpool -> userAction.clickLaunchpoolInTotalPortfolio()

                                // Reserved funds get the logging call above and nothing else.
                                BalanceUiData.Companion.PortfolioCategory.FundsReserved -> Unit
                            }
                        }
                    )
                }

                PortfolioTab.TREND -> {
                    // Starts on the last history point. The remember is keyed on the number of
                    // points, so the index survives live updates of the "Today" point and resets
                    // to the last point when the history loads or changes length.
                    val selectedIndex = remember(balance.portfolioBalanceHistory.size) {
                        mutableStateOf(balance.portfolioBalanceHistory.lastIndex)
                    }
                    // The chart state is built from the same history list, so selectedIndex
                    // addresses the same points in the header and in the chart.
                    val chartState = rememberChartState(list = balance.portfolioBalanceHistory)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A narrow 4x39dp bar in a level-2 content colour sits beside the date and
                        // amount header.
                        Box(
                            modifier = Modifier
                                .size(4.dp, 39.dp)
                                .background(PrexTheme.fdsColor.contentDefaultLevel2)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        // When chartState yields null for the current index, the header falls back
                        // to ChartData.empty instead of failing.
                        val chartData = chartState[selectedIndex.value] ?: ChartData.empty
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The selected point's xValue is inserted into the total-balance date
                            // string resource.
                            PrexText(
                                text = stringResource(
                                    R.string.Assets_r250401_Total_balance_date_utc,
                                    chartData.xValue
                                ), style = PrexTheme.typeScale.textRegularS, color = PrexTheme.fdsColor.contentDefaultLevel3
                            )
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The amount uses a monospace style, and the " USDT" unit is a
                                // separate text in the regular strong style, so only the digits
                                // are monospaced.
                                PrexText(
                                    text = chartData.yValue.toUsdtAmountString(), style = PrexTheme.typeScale.monospaceTextStrongL, color = PrexTheme.fdsColor.contentDefaultLevel4
                                )

                                PrexText(
                                    text = " USDT", style = PrexTheme.typeScale.textStrongL, color = PrexTheme.fdsColor.contentDefaultLevel4
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Touches on the chart report a new index through onSelectedIndexChanged.
                    // Writing that index into selectedIndex recomposes the header and the axis
                    // label to match the touched point.
                    LineChart(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(198.dp),
                        state = chartState,
                        currentIndex = selectedIndex.value,
                        onSelectedIndexChanged = { selectedIndex.value = it },
                        xAxisLabel = { data ->
                            PortfolioBalanceChartLabel(
                                chartState = chartState, currentIndex = selectedIndex
                            )(this, data)
                        }
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
            // The bottom spacer and divider are drawn for every tab, including NON_SELECTED.
            Spacer(modifier = Modifier.height(8.dp))
            PrexDivider(modifier = Modifier.fillMaxWidth(), color = PrexTheme.fdsColor.borderDefaultLevel1)
        }
    }
}
