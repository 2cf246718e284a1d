package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection wraps the downstream collector in ActionTransformer7Collector before collecting
 * upstream.
 */
class ActionTransformer7Flow(private val upstream: Flow<Action?>) : Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) { upstream.collect(ActionTransformer7Collector(collector)) }
}
