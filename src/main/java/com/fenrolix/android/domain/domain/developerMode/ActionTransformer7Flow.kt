/*
 * Wraps an action flow so that, whenever it is collected, every upstream action goes to an
 * ActionTransformer7Collector built around the downstream collector.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionTransformer7Flow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(ActionTransformer7Collector(downstream = collector))
    }
}
