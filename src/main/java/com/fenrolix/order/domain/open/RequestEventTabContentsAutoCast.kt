/*
 * Checks that an incoming action is a RequestEventTabContentsAction and returns a cold flow. That
 * flow loads the events tab contents using the processor and the snapshot repository.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor2
import com.fenrolix.core.repository.SnapshotRepository

import kotlinx.coroutines.flow.flow

// Accepts only RequestEventTabContentsAction; the action itself carries no data that the flow uses.
internal class RequestEventTabContentsAutoCast(
    private val processor: OrderActionProcessor,
    private val snapshotRepository: SnapshotRepository
) {
    suspend operator fun invoke(action: Any) = run {
        if (action !is RequestEventTabContentsAction) throw IllegalArgumentException("Action type mismatch")
        flow<Action> {
            // Each collection builds a new EventsTabContentsFlow and invokes it with this flow's
            // own collector.
            EventsTabContentsFlow(
                processor = processor,
                snapshotRepository = snapshotRepository
            )(this)
        }
    }
}
