/*
 * Turns the stream of incoming actions into a stream of follow-up actions. It hands the same input
 * flow to five processor functions and merges their outputs into one flow. It implements a
 * function type, so callers invoke it directly with the action flow.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class ChartActionMerger(
    private val scope: CoroutineScope,
    private val processor: ChartActionProcessor,
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // The shared flow starts collecting eagerly, but the processors receive the original flow.
        flow.shareIn(scope, SharingStarted.Eagerly)
        return flow.run {
            // merge collects all five processor flows concurrently, so their actions interleave as
            // they are emitted.
            merge(
                processor.requestDataFlowForChartAction(this),
                processor.startTraceChartUiLoading(this),
                processor.finishTraceChartDataLoading(this),
                processor.chartPriceTypeChange(this),
                processor.clearDataFlowForChart(this),
            )
        }
    }
}
