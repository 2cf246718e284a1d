/*
 * Captures a modifier, chart state, int, style, callback, two four-argument functions and two
 * ints. On invoke it forwards them in that order to restartLineChartContent, followed by the
 * Composer and Int after casting.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LineChartExternalSyntheticLambda18(
    val modifier: Modifier,
    val chartState: ChartState,
    val value: Int,
    val style: LineChartStyle,
    val callback: Function1<*, *>,
    val firstDrawer: Function4<*, *, *, *, *>,
    val secondDrawer: Function4<*, *, *, *, *>,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return restartLineChartContent(
            modifier, chartState, value, style, callback, firstDrawer, secondDrawer, changed, defaults,
            p1 as Composer, (p2 as Int),
        )
    }
}
