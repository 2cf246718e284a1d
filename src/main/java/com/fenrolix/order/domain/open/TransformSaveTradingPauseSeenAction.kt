package com.fenrolix.order.domain.open

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformSaveTradingPauseSeenAction(
    orderActionProcessor: OrderActionProcessor,
    action: SaveTradingPauseSeenAction,
): Flow<OrderAction> {
    // No catch is applied, so a failure while saving the trading pause seen state reaches the
    // collector.
    return flow<OrderAction> {
        emitAll(
            saveTradingPauseSeenStateFlow(
                orderActionProcessor = orderActionProcessor,
                action = action,
            )
        )
    }
}
