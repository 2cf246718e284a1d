/*
 * Wraps an action flow so that collecting it yields only ShareTradePerformanceInitAction values,
 * using an InitActionFilter.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters for ShareTradePerformanceInitAction
 */
internal class InitActionFlow(
    private val flow: Flow<Action?>
) : Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        // Each call collects the upstream flow again, with a new filter.
        flow.collect(InitActionFilter(collector))
    }
}
