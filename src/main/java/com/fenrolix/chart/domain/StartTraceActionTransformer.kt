/*
 * Filters the action stream to StartTraceChartUiLoadingAction values and concurrently merges the
 * flow each one gets from one shared StartTraceChartUiLoadingTransform.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

class StartTraceActionTransformer : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        val transform = StartTraceChartUiLoadingTransform()
        return StartTraceFlowFilter(flow)
            .flatMapMerge { transform.transform(it) }
    }
}
