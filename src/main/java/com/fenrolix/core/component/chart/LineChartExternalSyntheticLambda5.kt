/*
 * Captures a modifier, a list, a label and two ints, and forwards them in that order to
 * restartModifiedLabeledList, followed by the Composer and Int after casting.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LineChartExternalSyntheticLambda5(
    val modifier: Modifier,
    val list: List<*>,
    val label: String,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return restartModifiedLabeledList(modifier, list, label, changed, defaults, p1 as Composer, (p2 as Int))
    }
}
