/*
 * Runs the order data request for a RequestDataFlowForOrderAction. It hands the processor and
 * every repository to requestDataFlowForOrderInScope, which runs inside a coroutine scope of its
 * own, and resulting actions go to this collector.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.alert.repository.AlertRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.actionFlowForOrder(
    webSocketRepository: WebSocketRepository,
    action: RequestDataFlowForOrderAction,
    processor: OrderActionProcessor,
    userRepository: UserRepository,
    snapshotRepository: SnapshotRepository,
    alertRepository: AlertRepository,
) {
    // coroutineScope suspends until every coroutine started inside it finishes. A failure in any
    // child cancels the others and is rethrown to the caller.
    coroutineScope {
        requestDataFlowForOrderInScope(
            webSocketRepository = webSocketRepository,
            action = action,
            processor = processor,
            userRepository = userRepository,
            snapshotRepository = snapshotRepository,
            alertRepository = alertRepository,
        )
    }
}
