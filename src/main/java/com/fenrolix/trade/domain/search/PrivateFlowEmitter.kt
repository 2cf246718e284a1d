/*
 * Emits one ResponseSearchPrivateFlowAction that carries the web socket's live position-map flow
 * itself, not a snapshot, so the receiver collects position updates later.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrivateFlowEmitter(private val webSocketDataSource: WebSocketDataSource) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // The flow is only referenced here, never collected, so this returns without waiting for
        // any socket data.
        val positions: Flow<PrexMutableMap<String, PositionVO>> = webSocketDataSource.table.positionMapFlow
        collector.emit(ResponseSearchPrivateFlowAction(positions))
    }
}
