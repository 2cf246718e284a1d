/*
 * Draws one chart frame in layers: first an optional dashed vertical indicator at the selected
 * item, then the chart line over state.base, then an optional marker for each entry. Because of
 * this order, the points paint above the line and the indicator sits beneath both.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class DrawChartLambda(
    val style: LineChartStyle,
    val drawChart: (DrawScope, List<ChartData>) -> Unit,
    val state: ChartState,
    val drawPoint: ((DrawScope, Int, ChartData) -> Unit)?,
    val selectedIndex: Int,
): (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        style.indicatorLineStyle?.let { indicatorLineStyle ->
            val index = selectedIndex.coerceAtLeast(0)
            val widthPerItem = scope.size.width / state.itemSize
            val halfWidthPerItem = widthPerItem / 2
            // Example: a width of 300 with itemSize 6 gives 50 per item, so index 2 is centered at
            // 2*50+25 = 125.
            val centeredX = index * widthPerItem + halfWidthPerItem
            scope.drawLine(
                color = indicatorLineStyle.color,
                start = Offset(centeredX, 0f),
                end = Offset(centeredX, scope.size.height),
                strokeWidth = with(scope) { indicatorLineStyle.width.toPx() },
                cap = StrokeCap.Square,
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(with(scope) { 2.dp.toPx() }, with(scope) { 2.dp.toPx() }),
                    phase = 0f,
                ),
            )
        }
        drawChart(scope, state.base)
        drawPoint?.let {
            state.base.forEachIndexed { index, chartData ->
                it(scope, index, chartData)
            }
        }
    }
}
