/*
 * Forwards only StartTraceChartUiLoadingAction values to the wrapped collector and drops every
 * other action; StartTraceFlowFilter builds on it.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only StartTraceChartUiLoadingAction values.
internal class StartTraceChartUiLoadingCollector(private val collector: FlowCollector<Action>):
    FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is StartTraceChartUiLoadingAction) {
            collector.emit(value)
        }
    }
}
