/*
 * Bundles a chart style, a haptic feedback helper, a callback and a MutableState, so that invoking
 * with an Int index hands all five to onIndexSelected.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.MutableState
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper

class LineChartExternalSyntheticLambda15(
    val style: LineChartStyle,
    val hapticFeedbackHelper: HapticFeedbackHelper,
    val callback: Function1<*, *>,
    val state: MutableState<*>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return onIndexSelected(style, hapticFeedbackHelper, callback, state, (p1 as Int))
    }
}
