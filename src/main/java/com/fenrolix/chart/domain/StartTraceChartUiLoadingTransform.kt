/*
 * Maps one StartTraceChartUiLoadingAction to a cold flow: emitStartTraceChartUiLoadingSuccess
 * receives the flow's collector, and any upstream exception is logged, which then ends that flow.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class StartTraceChartUiLoadingTransform {
    suspend fun transform(action: Action): Flow<Action> {
        val startTraceChartUiLoadingAction = action as StartTraceChartUiLoadingAction
        return flow {
            emitStartTraceChartUiLoadingSuccess(this, startTraceChartUiLoadingAction)
        }
        .catch { StartTraceErrorLogger(action).log(it) }
    }
}
