/*
 * Holds a chart state, a flag, a batch type, a pointer effect style, a size, two colours as Long
 * and a path State. Invoking with a DrawScope, Int and ChartData appends these to the captured
 * values and calls drawPointerEffect.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope

class LineChartExternalSyntheticLambda2(
    val chartState: ChartState,
    val flag: Boolean,
    val batchType: ChartDataBatchType,
    val pointerEffectStyle: PointerEffectStyle,
    val size: Float,
    val firstColor: Long,
    val secondColor: Long,
    val pathState: State<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return drawPointerEffect(
            chartState, flag, batchType, pointerEffectStyle, size, firstColor, secondColor, pathState,
            (p1 as DrawScope), (p2 as Int), (p3 as ChartData),
        )
    }
}
