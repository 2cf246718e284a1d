/*
 * Invoking with an Int passes the captured MutableState and that index to updateSelectedIndex.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.MutableState

class LineChartExternalSyntheticLambda11(
    val state: MutableState<*>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return updateSelectedIndex(state, (p1 as Int))
    }
}
