/*
 * Draws one y-axis grid line for index, using the supplied drawer when there is one and otherwise
 * a default line built from the style.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class GridLineDrawer(
    private val drawYAxisGrid: ((DrawScope, Int) -> Unit)?,
    private val style: BarChartStyle,
    private val pathEffect: PathEffect,
    private val index: Int,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // The fallback runs only when drawYAxisGrid is null, because invoke returns Unit, and
        // yAxisGridLineStyle must then be non-null or !! throws.
        drawYAxisGrid
            ?.invoke(scope, index)
            ?: run {
                // Spans the full width at y 0, the top edge of this draw scope, with the stroke
                // width converted to pixels.
                scope.drawLine(
                    color = this.style.yAxisGridLineStyle!!.color,
                    start = Offset(x = 0f, y = 0f),
                    end = Offset(x = scope.size.width, y = 0f),
                    strokeWidth = with(scope) { this@GridLineDrawer.style.yAxisGridLineStyle!!.width.toPx() },
                    cap = StrokeCap.Square,
                    pathEffect = this.pathEffect,
                )
            }
    }
}
