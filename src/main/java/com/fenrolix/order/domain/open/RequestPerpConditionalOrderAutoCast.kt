/*
 * Validates a RequestPerpConditionalOrderAction and returns a flow that submits the conditional
 * order through the processor, using the WebSocket and order repositories, with two error layers.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun requestPerpConditionalOrderAutoCast(
    action: Any?,
    processor: OrderActionProcessor,
    webSocketRepository: WebSocketRepository,
    orderRepository: OrderRepository
): Flow<Any?> {
    if (action !is RequestPerpConditionalOrderAction) throw IllegalArgumentException("Action type mismatch")
    return with(processor) {
        // this is the collector, so the submit flow's emissions become the returned flow's output.
        flow<Action> { processor.perpConditionalOrderSubmitFlow(this, webSocketRepository, action, orderRepository) }
            .catchHttpError(true) { e -> PerpConditionalOrderHttpErrorCollector(processor, action)(this, e) }
            .catchAndHandleThrowable { PerpConditionalOrderUnknownErrorCollector(processor, action)(this, it) }
    }
}
