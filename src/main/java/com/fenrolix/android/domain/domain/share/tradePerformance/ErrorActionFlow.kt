/*
 * Wraps an action flow so that collecting it yields only ShareTradePerformanceErrorAction values,
 * by passing the caller's collector through an ErrorActionFilter.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters for ShareTradePerformanceErrorAction
 */
internal class ErrorActionFlow(
    private val flow: Flow<Action?>
) : Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        // Each call collects the upstream flow again, with a new filter.
        flow.collect(ErrorActionFilter(collector))
    }
}
