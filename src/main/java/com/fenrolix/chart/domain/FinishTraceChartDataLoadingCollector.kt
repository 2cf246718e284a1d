/*
 * Forwards each FinishTraceChartDataLoadingAction to the wrapped collector and drops every other
 * action, so a downstream collector sees only that type.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only FinishTraceChartDataLoadingAction values.
internal class FinishTraceChartDataLoadingCollector(
    private val collector: FlowCollector<Action>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is FinishTraceChartDataLoadingAction) {
            collector.emit(value)
        }
    }
}
