/*
 * Emits one search response that passes on the web socket table's pSwapMapFlow and spotMapFlow as
 * they are, without collecting them here.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitPublicFlow(webSocketDataSource: WebSocketDataSource) {
    emit(
        ResponseSearchPublicFlowAction(
            pSwaps = webSocketDataSource.table.pSwapMapFlow,
            spots = webSocketDataSource.table.spotMapFlow,
        )
    )
}
