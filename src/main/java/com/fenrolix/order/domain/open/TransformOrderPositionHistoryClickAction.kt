/*
 * Runs the position-history click effect in a cold flow, and switches to the failure effect on an
 * upstream exception.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformOrderPositionHistoryClickAction(
    orderActionProcessor: OrderActionProcessor,
    action: OrderPositionHistoryClickAction,
): Flow<Action> {
    return flow<Action> {
        OrderPositionHistoryClickEffect(
            collector = this,
            processor = orderActionProcessor,
            action = action,
        )
    }.catch {
        // Here this is the flow collector, so the failure effect can emit into the same stream,
        // and it is the caught exception.
        OrderPositionHistoryClickFailureEffect(this, it)
    }
}
