/*
 * Captures seventeen values and passes them to restartLineChart in declaration order, then adds
 * the Composer and Int call arguments after casting them; a wrong argument type makes a cast
 * throw.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LineChartExternalSyntheticLambda3(
    val modifier: Modifier,
    val chartState: ChartState,
    val style: LineChartStyle,
    val batchType: ChartDataBatchType,
    val firstColor: Long,
    val firstSize: Float,
    val secondSize: Float,
    val firstFlag: Boolean,
    val pointerEffectStyle: PointerEffectStyle,
    val secondColor: Long,
    val value: Int,
    val secondFlag: Boolean,
    val thirdColor: Long,
    val thirdSize: Float,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Neighbouring values share types, namely three Long colours, three Float sizes, two
        // Boolean flags and three Ints, so swapping two of them still compiles; keep this order.
        return restartLineChart(
            modifier, chartState, style, batchType, firstColor, firstSize, secondSize, firstFlag,
            pointerEffectStyle, secondColor, value, secondFlag, thirdColor, thirdSize, changed, changed1, defaults,
            p1 as Composer, (p2 as Int),
        )
    }
}
