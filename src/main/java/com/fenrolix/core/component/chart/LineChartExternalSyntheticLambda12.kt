/*
 * Passes the captured int, then the Composer and Int call arguments after casting, to
 * restartLineChartPreview.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composer

class LineChartExternalSyntheticLambda12(
    val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return restartLineChartPreview(changed, p1 as Composer, (p2 as Int))
    }
}
