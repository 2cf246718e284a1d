/*
 * Narrows an action flow to its PnlHistoryChartClick actions, forwarding only those, in upstream
 * order.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PnlHistoryChartClickFilter(
    private val upstream: Flow<Action>
) : Flow<PnlHistoryChartClick> {
    override suspend fun collect(
        collector: FlowCollector<PnlHistoryChartClick>
    ) {
        // Each collect starts its own upstream collection, and nothing is buffered between
        // collectors.
        upstream.collect { action ->
            if (action is PnlHistoryChartClick) collector.emit(action)
        }
    }
}
