package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the upstream actions through [ChartPriceTypeChangeCollector], which hands
 * chart price type change actions on to the downstream collector.
 */
internal class ChartPriceTypeChangeFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collect wraps the given collector in a new ChartPriceTypeChangeCollector and
        // collects upstream again, so the flow stays cold.
        upstream.collect(TpSlRatioChartPriceTypeChangeFilterCollector(collector))
    }
}
