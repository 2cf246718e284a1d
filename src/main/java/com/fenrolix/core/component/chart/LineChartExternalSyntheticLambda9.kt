/*
 * Forwards the captured modifier, list, label and int, then its Composer and Int arguments, to
 * restartModifiedLabeledListContent; a wrong argument type makes the cast throw.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LineChartExternalSyntheticLambda9(
    val modifier: Modifier,
    val list: List<*>,
    val label: String,
    val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return restartModifiedLabeledListContent(modifier, list, label, changed, p1 as Composer, (p2 as Int))
    }
}
