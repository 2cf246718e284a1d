/*
 * Turns a stream of store actions into chart data request results: only
 * RequestDataFlowForChartAction values pass the filter, and each becomes its own flow from one
 * shared RequestDataFlowTransform.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

class RequestDataActionTransformer(
    private val webSocketRepository: WebSocketRepository,
    private val snapshotRepository: SnapshotRepository,
    private val processor: ChartActionProcessor,
) :  (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        val transform = RequestDataFlowTransform(
            webSocketRepository = webSocketRepository,
            snapshotRepository = snapshotRepository,
            processor = processor
        )
        // flatMapMerge collects the inner flows concurrently, so output from separate requests can
        // interleave.
        return RequestDataFlowFilter(flow)
            .flatMapMerge { transform.transform(it) }
    }
}
