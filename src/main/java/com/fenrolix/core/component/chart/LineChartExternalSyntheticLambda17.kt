/*
 * Casts its three call arguments to DrawScope, Int and ChartData and passes them after the
 * captured chart state, int, style and path State to drawLineSegment.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope

class LineChartExternalSyntheticLambda17(
    val chartState: ChartState,
    val value: Int,
    val style: LineChartStyle,
    val pathState: State<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return drawLineSegment(chartState, value, style, pathState, (p1 as DrawScope), (p2 as Int), (p3 as ChartData))
    }
}
