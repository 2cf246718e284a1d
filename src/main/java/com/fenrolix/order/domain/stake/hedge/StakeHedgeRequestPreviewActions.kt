/*
 * Builds a PreviewFlowDataScopeBlock from the collector, action and repository, then invokes it
 * with a coroutineScope. The function returns only after every coroutine started in that scope
 * completes, and a failure in one of them cancels the rest.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun requestStakeHedgePreviewActions(
    collector: FlowCollector<Action>,
    action: RequestStakeHedgePreviewFlowDataAction,
    webSocketRepository: WebSocketRepository
) = coroutineScope {
    PreviewFlowDataScopeBlock(flowCollector = collector,
        action = action,
        webSocketRepository = webSocketRepository
    )(this)
}
