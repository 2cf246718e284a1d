/*
 * Validates a RequestPerpOrderSubmitAction and builds a flow that runs PerpOrderSubmitFlow with
 * the WebSocket, user and order repositories.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun requestPerpOrderSubmitAutoCast(
    action: Any?,
    processor: OrderActionProcessor,
    webSocketRepository: WebSocketRepository,
    userRepository: UserRepository,
    orderRepository: OrderRepository
): Flow<Any?> {
    if (action !is RequestPerpOrderSubmitAction) throw IllegalArgumentException("Action type mismatch")
    return with(processor) {
        // collect(this) forwards each value PerpOrderSubmitFlow produces into the outer collector.
        flow<Action> { PerpOrderSubmitFlow(webSocketRepository = webSocketRepository, action = action, userRepository = userRepository, orderActionProcessor = processor, orderRepository = orderRepository).collect(this) }
            .catchHttpError(true) { e -> processor.handlePerpOrderSubmitHttpError(this, e, action) }
            .catchAndHandleThrowable { processor.handlePerpOrderSubmitUnknownError(this, it, action) }
    }
}
