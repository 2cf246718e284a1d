/*
 * A cold flow that collects upstream again on each collect call and passes every upstream action
 * through CloseActionFilterCollector, so callers receive only close actions.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CloseActionFilterFlow<T : Action>(
    private val upstream: Flow<Action>,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(CloseActionFilterCollector(collector) as FlowCollector<Action>)
    }
}
