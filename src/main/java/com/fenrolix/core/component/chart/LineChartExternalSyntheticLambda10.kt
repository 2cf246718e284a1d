/*
 * Captures a list, a label and an int, and forwards them, followed by the Composer and Int call
 * arguments after casting, to restartLabeledListGroup.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composer

class LineChartExternalSyntheticLambda10(
    val list: List<*>,
    val label: String,
    val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return restartLabeledListGroup(list, label, changed, p1 as Composer, (p2 as Int))
    }
}
