/*
 * Picks public-flow requests out of an action stream and merges the output of a new handler for
 * each request, so requests run concurrently.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class AllSelectionsPublicFlowTransformer(private val webSocketDataSource: WebSocketDataSource) {
    operator fun invoke(flow: Flow<Action>): Flow<Action> {
        // The cast holds because the transform passes nothing else.
        return AllSelectionsPublicFlowTransform(flow).flatMapMerge { action ->
            AllSelectionsPublicFlowHandler(webSocketDataSource).invoke(action as RequestAllSelectionsPublicFlowAction)
        }
    }
}
