/*
 * Works like the grid variant but has no drawYAxisGrid and takes two changed bitmasks. It stores a
 * bar chart call's arguments and forwards them, with a Composer and flags, to restartBarChart.
 */
package com.fenrolix.core.component.chart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class BarChartLambda2(
    private val modifier: Modifier,
    private val state: ChartState,
    private val index: Int,
    private val style: BarChartStyle,
    private val onChartTapped: (Int) -> Unit,
    private val yAxis: @Composable BoxScope.(ChartState) -> Unit,
    private val indicator: @Composable BoxScope.(ChartData) -> Unit,
    private val drawChart: (DrawScope, List<ChartData>) -> Unit,
    private val legend: (@Composable BoxScope.() -> Unit)?,
    private val xAxis: @Composable BoxScope.(ChartState) -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Arguments are passed by position, so swapping two of the same type, such as the axis lambdas
     * or the changed masks, would compile but pass the wrong values.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        restartBarChart(
            modifier,
            state,
            index,
            style,
            onChartTapped,
            yAxis,
            indicator,
            drawChart,
            legend,
            xAxis,
            changed,
            changed1,
            composer,
            flags,
        )
    }
}
