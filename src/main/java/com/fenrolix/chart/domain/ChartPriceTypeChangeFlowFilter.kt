/*
 * Passes through only ChartPriceTypeChangeAction values from the wrapped flow, keeping their
 * upstream order.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChartPriceTypeChangeFlowFilter(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(
            object : FlowCollector<Action> {
                override suspend fun emit(value: Action) {
                    // With no else branch, every other action is dropped silently and collection
                    // goes on; each kept value is emitted in the upstream's coroutine without
                    // buffering.
                    when (value) {
                        is ChartPriceTypeChangeAction -> collector.emit(value)
                    }
                }
            }
        )
    }
}
