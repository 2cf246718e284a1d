package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FinishTraceFlowFilter(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    /**
     * Every upstream action is handed to FinishTraceChartDataLoadingCollector rather than
     * straight to the downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<Action>) = upstream
        .collect(
            FinishTraceChartDataLoadingCollector(collector)
        )
}
