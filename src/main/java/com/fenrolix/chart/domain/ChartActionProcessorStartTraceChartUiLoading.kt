/*
 * Answers a start-trace action by emitting a success action with the same start time, which the
 * reducer turns into ChartUiLoadingTraceStartedState.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitStartTraceChartUiLoadingSuccess(
    flowCollector: FlowCollector<Action>,
    startTraceChartUiLoadingAction: StartTraceChartUiLoadingAction,
) {
    flowCollector.emit(
        StartTraceChartUiLoadingSuccessAction(startTraceChartUiLoadingAction.startTime)
    )
}
