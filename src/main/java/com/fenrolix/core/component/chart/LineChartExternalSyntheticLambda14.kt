/*
 * Captures a list, a label and an int, and forwards them, then the Composer and Int after casting,
 * to restartLabeledListBody.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composer

class LineChartExternalSyntheticLambda14(
    val list: List<*>,
    val label: String,
    val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return restartLabeledListBody(list, label, changed, p1 as Composer, (p2 as Int))
    }
}
