/*
 * Narrows an action flow to its PnlHistoryChartTooltipClick actions, forwarding only those, in
 * upstream order.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PnlHistoryChartTooltipClickFilter(
    private val upstream: Flow<Action>
) : Flow<PnlHistoryChartTooltipClick> {
    override suspend fun collect(
        collector: FlowCollector<PnlHistoryChartTooltipClick>
    ) {
        // Non-matching actions are dropped silently, and a collector that cancels stops the
        // upstream collection too.
        upstream.collect { action ->
            if (action is PnlHistoryChartTooltipClick) collector.emit(action)
        }
    }
}
