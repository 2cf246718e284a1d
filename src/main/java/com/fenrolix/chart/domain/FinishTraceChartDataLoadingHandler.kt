/*
 * Runs finishTraceChartDataLoading when the returned flow is collected, and prints any failure
 * instead of passing it on.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FinishTraceChartDataLoadingHandler(
    private val processor: ChartActionProcessor
) {
    /**
     * The block never emits, so collectors get no actions; because the cast sits inside it, a
     * wrong action type is caught and printed.
     */
    suspend operator fun invoke(action: Action): Flow<Action> =
        flow { finishTraceChartDataLoading(processor, action as FinishTraceChartDataLoadingAction) }
            .catch { cause ->
                println("[Redux] Uncaught exception: $cause while processing $action")
            }
}
