/*
 * Checks for a ClickYourPositionsTabAction and runs ClickYourPositionsTabFlow in a flow.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun clickYourPositionsTabAutoCast(
    action: Any?,
    processor: OrderActionProcessor
): Flow<Any?> {
    if (action !is ClickYourPositionsTabAction) throw IllegalArgumentException("Action type mismatch")
    return with(processor) {
        // HTTP errors go to the same ClickViewAllPositionsFailureFlow handler used by the view-all
        // positions path.
        flow<Action> { ClickYourPositionsTabFlow(processor, action)(this) }
            .catchHttpError { e -> ClickViewAllPositionsFailureFlow()(this, e) }
    }
}
