package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Action transformer flow that filters for FindDestinationPageFromExternalAction.
 *
 * Only actions of that type are passed on to the collector.
 */
internal class FindDestinationPageFromExternalFilterFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Upstream is collected again for each collector; only
        // FindDestinationPageFromExternalAction instances reach it, and others are silently
        // skipped.
        upstream.collect { action ->
            if (action is FindDestinationPageFromExternalAction) {
                collector.emit(action)
            }
        }
    }
}
