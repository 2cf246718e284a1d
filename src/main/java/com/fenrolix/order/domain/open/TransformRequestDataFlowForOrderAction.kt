package com.fenrolix.order.domain.open

import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.alert.repository.AlertRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Maps a RequestDataFlowForOrderAction to the order actions from its data flow. Failures go
 * through catchHttpError, which is given requestDataFlowForOrderError().
 */
internal fun transformRequestDataFlowForOrderAction(
    orderActionProcessor: OrderActionProcessor,
    webSocketRepository: WebSocketRepository,
    userRepository: UserRepository,
    snapshotRepository: SnapshotRepository,
    alertRepository: AlertRepository,
    action: RequestDataFlowForOrderAction,
): Flow<OrderAction> {
    return orderActionProcessor.catchHttpError(
        flow = flow<OrderAction> {
            emitAll(
                requestDataFlowForOrderActionFlow(
                    webSocketRepository = webSocketRepository,
                    action = action,
                    orderActionProcessor = orderActionProcessor,
                    userRepository = userRepository,
                    snapshotRepository = snapshotRepository,
                    alertRepository = alertRepository
                )
            )
        },
        errorAction = requestDataFlowForOrderError(),
    )
}
