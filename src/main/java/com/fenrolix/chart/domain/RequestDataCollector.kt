/*
 * Forwards only RequestDataFlowForChartAction values to the wrapped collector and drops the rest;
 * RequestDataFlowFilter uses it to narrow the action stream.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only RequestDataFlowForChartAction values.
internal class RequestDataCollector(private val collector: FlowCollector<Action>) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is RequestDataFlowForChartAction) {
            collector.emit(value)
        }
    }
}
