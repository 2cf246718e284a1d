/*
 * Checks for a ClickViewAllPositionsAction and returns a flow that runs ClickViewAllPositionsFlow,
 * turning HTTP errors into ClickViewAllPositionsFailureFlow output.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun clickViewAllPositionsAutoCast(
    action: Any?,
    processor: OrderActionProcessor
): Flow<Any?> {
    if (action !is ClickViewAllPositionsAction) throw IllegalArgumentException("Action type mismatch")
    return with(processor) {
        // Inside the builder, this is the FlowCollector, so ClickViewAllPositionsFlow emits
        // straight into the returned flow.
        flow<Action> { ClickViewAllPositionsFlow(processor, action)(this) }
            .catchHttpError { e -> ClickViewAllPositionsFailureFlow()(this, e) }
    }
}
