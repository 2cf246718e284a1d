package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the collector, so every upstream value passes through
 * a filter that passes on only tooltip clicks.
 */
class TpSlTooltipClickFilterFlow(
    private val upstream: Flow<Action?>,
) : Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        upstream.collect { if (it is TpSlTooltipClickAction) collector.emit(it) }
    }
}
