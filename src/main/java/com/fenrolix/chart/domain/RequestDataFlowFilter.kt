/*
 * A cold flow that collects upstream again on each collect call, passing only
 * RequestDataFlowForChartAction values through RequestDataCollector.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestDataFlowFilter(
    private val upstream: Flow<Action>
): Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(RequestDataCollector(collector))
    }
}
