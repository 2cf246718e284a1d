/*
 * Builds the content of a card that shows daily total PnL as a bar chart, under a title row and a
 * headline figure. The selected bar index is Compose state shared by the headline and the chart: a
 * tap on a bar writes the index, and the headline re-reads it through ro.getPnl. Until
 * ro.isFetched is true, the chart state gets an empty list, the dashed grid line is not drawn, and
 * a spinner sits over the chart. The info icon opens a bottom sheet, and the chart's axis labels
 * come from small factory functions that wrap lambdas defined elsewhere.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryRO
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.chart.BalancedLegendBuilder
import com.fenrolix.core.component.chart.BarChart
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.component.chart.YAxisGridLineStyle
import com.fenrolix.core.component.chart.rememberChartState
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Returns a BoxScope lambda rather than being a composable itself, so all remember calls run
 * inside the caller's box. With an empty list, lastIndex is -1, and that becomes the initial
 * selection.
 */
internal fun TotalPnlHistoryDailyChartCardContent(
    ro: PnLHistoryRO.TotalPnLHistoryRO,
    sheetController: SheetController
): @Composable BoxScope.() -> Unit = {
    val lastIndex = ro.dailyPnlChartData.lastIndex
    // Selection resets to the latest bar whenever the number of bars changes
    val selectedItemIndex = remember(lastIndex) { mutableStateOf(lastIndex) }
    val balancedLegendBuilder = remember(ro.dailyPnlChartData) {
        // Keyed on the list, so the builder is rebuilt only when the data changes. The same
        // instance feeds both the chart state and the y-axis labels, so bars and labels share one
        // scale.
        BalancedLegendBuilder(ro.dailyPnlChartData)
    }
    val chartState = rememberChartState(
        if(ro.isFetched) ro.dailyPnlChartData else listOf(),
        balancedLegendBuilder
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            PrexText(
                modifier = Modifier.taid("pnl_analysis_sub_no2_title"),
                text = "Daily",
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.color.neutral2
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon is clickable at its 24dp size, so the tap target is no bigger than the
            // drawn icon.
            PrexIcon(
                modifier = Modifier.size(24.dp).singleClickable {
                    // The sheet is given the same controller, so the sheet content can act on it,
                    // for example to close itself.
                    sheetController.openSheet(CommonBottomSheet, content = TotalPnlSheetContent(sheetController))
                }.taid("pnl_analysis_sub_no2_info_icon"),
                resId = R.drawable.ic_info_filled,
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom) {
            // Reading selectedItemIndex.value here makes this row recompose on every bar tap, so
            // the figure follows the selection.
            val pnlValue = ro.getPnl(selectedItemIndex.value)
            val status = pnlValue.pnlStatus()
            // The sign comes from the PnL status and the amount is formatted from the absolute
            // value, so the sign shows once. For example, a loss of 12.5 renders as the status
            // sign followed by 12.5 formatted as USDT. Without any bars, the headline is "-"
            // whatever getPnl returns.
            val valueString = if(ro.dailyPnlChartData.isEmpty()) "-"  else "${status.sign()}${pnlValue.abs().toUsdtAmountString()}"
            PrexText(
                modifier = Modifier.taid("pnl_analysis_sub_no2_value_no1"),
                text = valueString,
                style = PrexTheme.typeScale.titleStrongM,
                color = status.color(),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The unit sits 4dp above the row's bottom edge, so it is offset against the larger
            // value text that shares the same bottom alignment.
            PrexText(
                modifier = Modifier.padding(bottom = 4.dp),
                text = PrexNumberUnit.USDT.getUnitString(),
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.neutral3,
            )
        }
        Spacer(modifier = Modifier.height(44.dp))
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            val yAxisGridLineStyle = YAxisGridLineStyle.default()
            // The tap handler is remembered per state object, so the chart gets the same lambda
            // instance across recompositions.
            BarChart(
                modifier = Modifier.fillMaxWidth().height(186.dp),
                state = chartState,
                selectedIndex = selectedItemIndex.value,
                onChartTapped = remember(selectedItemIndex){ { index: Int -> selectedItemIndex.value = index } },
                indicator = DailyChartTopSectionContent(),
                drawYAxisLabel = ChartDataItemContent(ro, balancedLegendBuilder),
                drawYAxisGrid = remember(ro, yAxisGridLineStyle){{ chartHeight: Int -> val drawScope: DrawScope = this
                    // Before the fetch finishes, no grid line is drawn, so the loading chart stays
                    // blank behind the spinner.
                    if(ro.isFetched){
                        with(drawScope) {
                            // The line runs along y = 0 of the grid draw scope, across its full
                            // width. The dash lengths are converted with toPx, so at density 2 the
                            // pattern is 12px drawn and 8px blank.
                            drawLine(
                                color = yAxisGridLineStyle.color,
                                start = Offset(0f, 0f),
                                end = Offset(size.width, 0f),
                                strokeWidth = yAxisGridLineStyle.width.toPx(),
                                cap = StrokeCap.Square,
                                pathEffect = PathEffect.dashPathEffect(
                                    intervals = floatArrayOf(
                                        6.dp.toPx(),
                                        4.dp.toPx()
                                    ),
                                    phase = 0f
                                )
                            )
                        }
                    }
                }},
                drawXAxisLabels = ChartLabelContent(ro)
            )
            // The spinner is centred by the Box's contentAlignment over the 186dp chart area while
            // data is not fetched.
            if(ro.isFetched.not()){
                CircularProgressIndicator(
                    strokeWidth = 2.dp,
                    modifier = Modifier.size(24.dp),
                    color = PrexTheme.fdsColor.contentDefaultLevel5
                )
            }
        }
    }
}

/** Sheet explaining the daily total PnL, opened from the info icon. */
private fun TotalPnlSheetContent(sheetController: SheetController): @Composable () -> Unit = {
    TotalPnlDailyChartSheetLambda(sheetController)()
}

/** Shown over the selected bar: that bar's date. */
private fun DailyChartTopSectionContent(): @Composable BoxScope.(ChartData) -> Unit = { data ->
    PrexText(
        text = data.xValue,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.textRegularXS,
    )
}

/**
 * Supplies the chart's y-axis label drawer. For each axis value, it invokes
 * TotalPnlDailyChartCardBoxLambda with the current BoxScope as receiver, passing the shared legend
 * builder so the labels match the bar scale.
 */
private fun ChartDataItemContent(
    ro: PnLHistoryRO.TotalPnLHistoryRO,
    legendBuilder: BalancedLegendBuilder,
): @Composable BoxScope.(PrexNumber) -> Unit = { axisValue ->
    TotalPnlDailyChartCardBoxLambda(ro, legendBuilder)(this, axisValue)
}

/**
 * Supplies the x-axis label row by calling TotalPnlDailyChartCardRowLambda with the chart's
 * RowScope as receiver.
 */
private fun ChartLabelContent(ro: PnLHistoryRO.TotalPnLHistoryRO): @Composable RowScope.() -> Unit = {
    TotalPnlDailyChartCardRowLambda(ro)(this)
}
