/*
 * Filters an action stream down to TP/SL chart button clicks, as a cold flow: each collect starts
 * a fresh collection of upstream.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [TpSlChartButtonClickAction]s of the upstream flow.
 */
internal class TpSlChartButtonClickFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect {
            // Every other action is dropped without a trace.
            if (it is TpSlChartButtonClickAction) {
                collector.emit(it)
            }
        }
    }
}
