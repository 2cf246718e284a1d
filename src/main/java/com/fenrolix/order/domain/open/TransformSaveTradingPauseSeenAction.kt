/*
 * Runs saveTradingPauseSeenState through the processor once the returned flow is collected;
 * nothing catches its errors, so they propagate to whoever collects.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformSaveTradingPauseSeenAction(
    orderActionProcessor: OrderActionProcessor,
    action: SaveTradingPauseSeenAction,
): Flow<Action> {
    return flow<Action> {
        saveTradingPauseSeenState(
            processor = orderActionProcessor,
            action = action,
        )
    }
}
