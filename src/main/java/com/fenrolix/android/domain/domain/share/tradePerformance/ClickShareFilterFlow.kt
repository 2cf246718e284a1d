/*
 * A cold flow that collects upstream again on each collect call and passes every upstream action
 * through ClickShareFilterCollector, so callers receive only share clicks.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickShareFilterFlow<T : Action>(
    private val upstream: Flow<Action>,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ClickShareFilterCollector(collector) as FlowCollector<Action>)
    }
}
