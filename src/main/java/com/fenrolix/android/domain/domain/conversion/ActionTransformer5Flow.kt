/*
 * Wraps an upstream action flow; each collection feeds the upstream through an
 * ActionTransformer5Collector built around the downstream collector.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionTransformer5Flow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    /**
     * Cold: every collect call starts a new upstream collection with a new wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        return upstream.collect(ActionTransformer5Collector(collector))
    }
}
