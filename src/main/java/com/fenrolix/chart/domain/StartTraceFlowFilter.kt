/*
 * A cold flow that collects upstream through StartTraceChartUiLoadingCollector, so only
 * StartTraceChartUiLoadingAction values reach the collector.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StartTraceFlowFilter(
    private val upstream: Flow<Action>,
): Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(StartTraceChartUiLoadingCollector(collector))
    }
}
