package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Action transformer flow that filters for HandlePendingDestinationAction.
 *
 * Only actions of that type are passed on to the collector.
 */
internal class HandlePendingDestinationFilterFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // This only filters; emitted actions are the same instances received, and upstream runs
        // again for each collect call.
        upstream.collect { action ->
            if (action is HandlePendingDestinationAction) {
                collector.emit(action)
            }
        }
    }
}
