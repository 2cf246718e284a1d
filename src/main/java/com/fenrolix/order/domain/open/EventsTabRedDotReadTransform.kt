/*
 * Returns a transform that turns an EventsTabRedDotReadAction into a flow running
 * EventRedDotReadEffect with the processor, wrapped by catchHttpError with an empty handler.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun eventsTabRedDotReadTransform(
    processor: OrderActionProcessor
) : suspend (Any) -> Flow<Action> {
    return {
        // Any other action throws at once, before a flow is built.
        if (it !is EventsTabRedDotReadAction) throw IllegalArgumentException("Action type mismatch")
        with(processor) {
            flow<Action> { with(EventRedDotReadEffect(processor)) { invoke() } }
                .catchHttpError { }
        }
    }
}
