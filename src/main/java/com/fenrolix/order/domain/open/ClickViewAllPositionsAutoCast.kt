package com.fenrolix.order.domain.open

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun clickViewAllPositionsAutoCast(
    action: Any?,
    processor: OrderActionProcessor
): Flow<Any?> {
    if (action !is ClickViewAllPositionsAction) throw IllegalArgumentException("Action type mismatch")
    return with(processor) {
        // with(processor) brings catchHttpError into scope; the block runs only when the flow is
        // collected.
        flow(clickViewAllPositionsBlock(processor, action))
            .catchHttpError(onError = clickViewAllPositionsErrorBlock())
    }
}
