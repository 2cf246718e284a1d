/*
 * Runs the perpetual conditional order submit logic inside a new coroutineScope, passing that
 * scope on with the collector, repositories and action unchanged.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderActionProcessor.perpConditionalOrderSubmitFlow(
    collector: FlowCollector<Action>,
    webSocketRepository: WebSocketRepository,
    action: RequestPerpConditionalOrderAction,
    orderRepository: OrderRepository
) = coroutineScope {
    // coroutineScope returns only after this call and any coroutines started in the passed scope
    // complete, and rethrows their failures.
    perpConditionalOrderSubmitScope(
        scope = this,
        flowCollector = collector,
        webSocketRepository = webSocketRepository,
        action = action,
        orderRepository = orderRepository
    )
}
