/*
 * Holds every argument of a bar chart call that takes a custom y-axis grid drawer, plus three
 * changed bitmasks, so that the call can be replayed later by invoking this object with a Composer
 * and flags.
 */
package com.fenrolix.core.component.chart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class BarChartLambda0(
    private val modifier: Modifier,
    private val state: ChartState,
    private val index: Int,
    private val style: BarChartStyle,
    private val onChartTapped: (Int) -> Unit,
    private val drawYAxisGrid: ((DrawScope, Int) -> Unit)?,
    private val yAxis: @Composable BoxScope.(ChartState) -> Unit,
    private val indicator: @Composable BoxScope.(ChartData) -> Unit,
    private val drawChart: (DrawScope, List<ChartData>) -> Unit,
    private val legend: (@Composable BoxScope.() -> Unit)?,
    private val xAxis: @Composable BoxScope.(ChartState) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Passes the stored values in constructor order, then the given composer and flags. The order
     * must match the parameter list of restartBarChartWithYAxisGrid exactly, because several
     * parameters share a type and a swap would still compile.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        restartBarChartWithYAxisGrid(
            modifier,
            state,
            index,
            style,
            onChartTapped,
            drawYAxisGrid,
            yAxis,
            indicator,
            drawChart,
            legend,
            xAxis,
            changed,
            changed1,
            changed2,
            composer,
            flags,
        )
    }
}
