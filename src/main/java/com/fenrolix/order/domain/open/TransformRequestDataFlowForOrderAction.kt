/*
 * Starts the order screen's data stream. A cold flow runs actionFlowForOrder with the websocket,
 * user, snapshot and alert repositories and the processor, and HTTP errors from it are passed to
 * emitErrorAction.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.alert.repository.AlertRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformRequestDataFlowForOrderAction(
    orderActionProcessor: OrderActionProcessor,
    webSocketRepository: WebSocketRepository,
    userRepository: UserRepository,
    snapshotRepository: SnapshotRepository,
    alertRepository: AlertRepository,
    action: RequestDataFlowForOrderAction,
): Flow<Action> {
    // with makes orderActionProcessor the implicit receiver, so its members can be called
    // unqualified inside, and the lambda's value is the returned flow.
    return with(orderActionProcessor) {
        flow<Action> {
            actionFlowForOrder(
                webSocketRepository = webSocketRepository,
                action = action,
                processor = orderActionProcessor,
                userRepository = userRepository,
                snapshotRepository = snapshotRepository,
                alertRepository = alertRepository
            )
        }.catchHttpError { e -> emitErrorAction(e) }
    }
}
