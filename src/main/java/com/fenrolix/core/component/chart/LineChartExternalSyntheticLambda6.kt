/*
 * Has no captured state; casts its argument to Int for defaultOnIndexSelected.
 */
package com.fenrolix.core.component.chart

class LineChartExternalSyntheticLambda6 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return defaultOnIndexSelected((p1 as Int))
    }
}
