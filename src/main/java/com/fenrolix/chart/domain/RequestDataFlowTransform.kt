/*
 * Runs requestDataFlowForChart for one action inside a cold flow and turns its failures into a
 * dispatched ErrorAction.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RequestDataFlowTransform(
    private val webSocketRepository: WebSocketRepository,
    private val snapshotRepository: SnapshotRepository,
    private val processor: ChartActionProcessor
) {
    suspend fun transform(action: Action): Flow<Action> {
        // The cast runs outside the flow, so a wrong action type throws here uncaught;
        // RequestDataFlowFilter passes only the right type.
        val requestDataFlowForChartAction = action as RequestDataFlowForChartAction
        // The second catch sees only exceptions thrown by the first, so the logger runs only if
        // dispatching the ErrorAction itself fails.
        return flow {
            requestDataFlowForChart(
                action = requestDataFlowForChartAction,
                webSocketRepository = webSocketRepository,
                snapshotRepository = snapshotRepository,
                processor = processor
            )
        }
        .catch { RequestDataErrorHandler(processor).handle(it) }
        .catch { RequestDataErrorLogger(action).log(it) }
    }
}
