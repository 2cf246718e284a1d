package com.fenrolix.order.domain.open

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformOrderPositionHistoryClickAction(
    orderActionProcessor: OrderActionProcessor,
    action: OrderPositionHistoryClickAction,
): Flow<OrderAction> {
    // Flow.catch handles only exceptions from this upstream flow. Errors thrown by the downstream
    // collector are not caught here.
    return flow<OrderAction> {
        emitAll(
            orderPositionHistoryClickFlow(
                orderActionProcessor = orderActionProcessor,
                action = action,
            )
        )
    }.catch(
        orderPositionHistoryClickError()
    )
}
