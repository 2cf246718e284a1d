/*
 * Builds a scrollable profit-and-loss analysis screen from one PnLHistoryAnalysisRO: a summary of
 * today, seven-day and thirty-day values, a range selector, a cumulative chart card, a daily chart
 * card, and a list of banners. The public composable owns the layout and turns each card's
 * argument-free callbacks into typed AnalyticsPnlChartType events. Inside each card, a single
 * chart state made by rememberPnlHistoryChartState drives three things: the large headline value,
 * the chart, and the first and last x-axis dates. As a result, those three always read the same
 * data series.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsPnlChartType
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryRO
import com.fenrolix.android.prex.presentations.ui.history.rememberPnlHistoryChartState
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Passes ro down to every section and adds nothing to it. Tap handling goes back up through the
 * three callbacks. Only this function knows which chart type a card stands for, so the private
 * cards stay generic.
 */
@Composable
fun PnlHistoryAnalysis(
    ro: PnLHistoryRO.PnLHistoryAnalysisRO,
    onChartTapped: (AnalyticsPnlChartType) -> Unit,
    onChartTooltipTapped: (AnalyticsPnlChartType) -> Unit,
    onBannerClick: (PnLHistoryRO.PnLHistoryAnalysisBannerRO) -> Unit,
) {
    // The horizontal padding is placed before verticalScroll, so the 16dp margin stays fixed while
    // the stacked sections scroll inside it as one column.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        PnlHistorySummary(ro)

        Spacer(modifier = Modifier.height(32.dp))

        // The selector receives a constant item and no callback from here, so its state does not
        // depend on ro.
        TimeRangeSelector(TimeRangeItem.THIRTY_DAYS)

        Spacer(modifier = Modifier.height(10.dp))

        // The wrapping lambdas fix the chart type at the call site. A tap on this card always
        // reports CUMULATIVE, for both the info icon and the chart.
        PnlHistoryCumulativeChartCard(
            ro,
            onChartTooltipTapped = { onChartTooltipTapped(AnalyticsPnlChartType.CUMULATIVE) },
            onChartTapped = { onChartTapped(AnalyticsPnlChartType.CUMULATIVE) },
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Same wiring as the cumulative card, but it reports DAILY and reads ro's daily series
        // instead of the cumulative one.
        PSwapPnlHistoryDailyChartCard(
            ro,
            onChartTooltipTapped = { onChartTooltipTapped(AnalyticsPnlChartType.DAILY) },
            onChartTapped = { onChartTapped(AnalyticsPnlChartType.DAILY) },
        )

        Spacer(modifier = Modifier.height(32.dp))

        // spacedBy puts 8dp only between banners. One banner gets no extra gap, and an empty list
        // draws an empty column, leaving just the spacers around it.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Banners render in list order. Each onClick closure captures its own banner, so the
            // parent learns which one was tapped, not just that a banner was clicked.
            ro.banners.forEach { banner ->
                PnlHistoryBanner(
                    vectorResourceId = banner.vectorResourceId,
                    text = banner.text,
                    link = banner.linkText,
                    onClick = { onBannerClick(banner) },
                )
            }
        }

        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Renders the cumulative series. It differs from the daily card only in its data source, its
 * title, its tag strings, the chart composable it calls, and an extra 8dp gap before the axis row.
 */
@Composable
private fun PnlHistoryCumulativeChartCard(
    ro: PnLHistoryRO.PnLHistoryAnalysisRO,
    onChartTooltipTapped: () -> Unit,
    onChartTapped: () -> Unit,
) {
    val containerShape = RoundedCornerShape(10.dp)
    PrexCard(
        shape = containerShape,
        contentPadding = PaddingValues(vertical = 24.dp, horizontal = 16.dp),
    ) {
        // The state is remembered inside the card content, so it survives recomposition at this
        // position. The indicator provider returns the last index only when it is above zero. For
        // example, five points give 4, while one point gives 0 and an empty series gives -1, and
        // both of those become null.
        val chartStates =
            rememberPnlHistoryChartState(indicatorProvider = { indexToShow ->
                indexToShow.lastIndex.takeIf { it > 0 }
            }, base = ro.cumulativePnlChartData)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    modifier = Modifier.taid("pnl_analysis_sub_no1_title"),
                    text = "Cumulative",
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
                // The icon gets its own singleClickable handler, which reports the tooltip event
                // separately from taps on the chart itself.
                Spacer(modifier = Modifier.width(4.dp))
                // Info icon drawable resource
                PrexIcon(
                    Modifier
                        .size(24.dp)
                        .singleClickable(onClick = onChartTooltipTapped)
                        .taid("pnl_analysis_sub_no1_info_icon"),
                    2131231176,
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // The headline text and its colour come from the chart state, not from ro
                // directly, so they follow whatever point the state is indicating.
                PrexText(
                    modifier = Modifier
                        .taid("pnl_analysis_sub_no1_value_no1"),
                    text = chartStates.indicatingPnlText,
                    color = chartStates.indicatingPnlStatus.color(),
                    style = PrexTheme.typeScale.titleStrongM,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The unit label has 4dp of bottom padding and a smaller style. Because the Row
                // aligns children to Bottom, this small text sits just above the baseline of the
                // larger value.
                PrexText(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = PrexNumberUnit.USDT.getUnitString(),
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }

            Spacer(modifier = Modifier.height(44.dp))

            // The chart receives the same state object as the headline, and onClick is passed
            // through unchanged to the CUMULATIVE callback set up by the caller.
            PnlHistoryCumulativeChart(
                state = chartStates,
                onClick = onChartTapped,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The 45dp start padding shifts the date labels to the right of the chart's left edge.
            // SpaceBetween then pushes the first date to the start and the last date to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 45.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // An empty base draws no first label. Because firstOrNull and lastOrNull both
                // return the only element of a one-item series, such a series shows the same date
                // at both ends.
                chartStates.base.firstOrNull()?.let { xAxisItem ->
                    PrexText(
                        text = xAxisItem.date,
                        color = PrexTheme.color.neutral3,
                        style = PrexTheme.typeScale.textRegularXS,
                    )
                }
                chartStates.base.lastOrNull()?.let { xAxisItem ->
                    PrexText(
                        text = xAxisItem.date,
                        color = PrexTheme.color.neutral3,
                        style = PrexTheme.typeScale.textRegularXS,
                    )
                }
            }
        }
    }
}

/**
 * Shows three fixed periods as label, value and unit rows. Each value's colour comes from its
 * matching status field in ro, so sign colouring is decided upstream and only applied here.
 */
@Composable
private fun PnlHistorySummary(ro: PnLHistoryRO.PnLHistoryAnalysisRO) {
    // The three rows repeat the same pattern and differ only in label, tag, and which value and
    // status pair of ro they read.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                modifier = Modifier.taid("pnl_analysis_text_no1"),
                text = "Today",
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularM,
            )
            // A weight of 1f takes all spare width in the Row. This pushes the value and unit to
            // the end while the label stays at the start. weight is only available inside a
            // RowScope.
            Spacer(modifier = Modifier.weight(1f))
            PrexText(
                modifier = Modifier.taid("pnl_analysis_value_no1"),
                text = ro.todayPnl,
                color = ro.todayPnlStatus.color(),
                style = PrexTheme.typeScale.textRegularM,
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                text = PrexNumberUnit.USDT.getUnitString(),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // This row and the next align children to Top, while the Today row centres them
        // vertically. With a single text style that difference does not change the layout here.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                modifier = Modifier.taid("pnl_analysis_text_no2"),
                text = "Last 7 days",
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularM,
            )
            Spacer(modifier = Modifier.weight(1f))
            PrexText(
                modifier = Modifier.taid("pnl_analysis_value_no2"),
                text = ro.weeklyPnl,
                color = ro.weeklyPnlStatus.color(),
                style = PrexTheme.typeScale.textRegularM,
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                text = PrexNumberUnit.USDT.getUnitString(),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                modifier = Modifier.taid("pnl_analysis_text_no3"),
                text = "Last 30 days",
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularM,
            )
            Spacer(modifier = Modifier.weight(1f))
            PrexText(
                modifier = Modifier.taid("pnl_analysis_value_no3"),
                text = ro.monthlyPnl,
                color = ro.monthlyPnlStatus.color(),
                style = PrexTheme.typeScale.textRegularM,
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                text = PrexNumberUnit.USDT.getUnitString(),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}

/**
 * Mirrors the cumulative card for the daily series and sends taps to the DAILY callbacks chosen by
 * the caller.
 */
@Composable
private fun PSwapPnlHistoryDailyChartCard(
    ro: PnLHistoryRO.PnLHistoryAnalysisRO,
    onChartTooltipTapped: () -> Unit,
    onChartTapped: () -> Unit,
) {
    val containerShape = RoundedCornerShape(10.dp)
    PrexCard(
        shape = containerShape,
        contentPadding = PaddingValues(vertical = 24.dp, horizontal = 16.dp),
    ) {
        // The indicator rule is the same as in the cumulative card: the last index if it is above
        // zero, otherwise null. The base is ro's daily series, so the headline and axis dates
        // describe daily values.
        val chartStates =
            rememberPnlHistoryChartState(indicatorProvider = { indexToShow ->
                indexToShow.lastIndex.takeIf { it > 0 }
            }, base = ro.dailyPnlChartData)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    modifier = Modifier.taid("pnl_analysis_sub_no2_title"),
                    text = "Daily",
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Info icon drawable resource
                PrexIcon(
                    Modifier
                        .size(24.dp)
                        .singleClickable(onClick = onChartTooltipTapped)
                        .taid("pnl_analysis_sub_no2_info_icon"),
                    2131231176,
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // The headline reads indicatingPnlText from this card's own state, which is
                // separate from the cumulative card's state even though both are built from the
                // same ro.
                PrexText(
                    modifier = Modifier.taid("pnl_analysis_sub_no2_value_no1"),
                    text = chartStates.indicatingPnlText,
                    color = chartStates.indicatingPnlStatus.color(),
                    style = PrexTheme.typeScale.titleStrongM,
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = PrexNumberUnit.USDT.getUnitString(),
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }

            Spacer(modifier = Modifier.height(44.dp))

            // A different chart composable draws the series here, but it shares the state type
            // with the cumulative chart, so both cards handle the header and axis code the same
            // way.
            PnlHistoryDailyChart(
                state = chartStates,
                onClick = onChartTapped,
            )

            // This axis row follows the chart directly with no spacer, unlike the cumulative
            // card's 8dp gap. The padding and SpaceBetween layout are otherwise the same.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 45.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                chartStates.base.firstOrNull()?.let { xAxisItem ->
                    PrexText(
                        text = xAxisItem.date,
                        color = PrexTheme.color.neutral3,
                        style = PrexTheme.typeScale.textRegularXS,
                    )
                }
                // An empty series shows no last date either, so an empty base leaves the axis row
                // blank.
                chartStates.base.lastOrNull()?.let { xAxisItem ->
                    PrexText(
                        text = xAxisItem.date,
                        color = PrexTheme.color.neutral3,
                        style = PrexTheme.typeScale.textRegularXS,
                    )
                }
            }
        }
    }
}
