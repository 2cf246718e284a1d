/*
 * Returns a transform that answers a RequestEventsTabRedDotLoadAction with a flow whose body is
 * EventsTabRedDotLoadFlow built from the processor.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun requestEventsTabRedDotLoadTransform(
    processor: OrderActionProcessor
) : suspend (Any) -> Flow<Action> {
    return {
        if (it !is RequestEventsTabRedDotLoadAction) throw IllegalArgumentException("Action type mismatch")
        flow<Action> {
            // Passing this gives the load flow this flow's collector to emit through.
            EventsTabRedDotLoadFlow(processor)(this)
        }
    }
}
