/*
 * Forwards only ShareTradePerformanceInitAction values to the wrapped collector and silently drops
 * every other value.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters and emits only ShareTradePerformanceInitAction
 */
internal class InitActionFilter<T>(
    private val collector: FlowCollector<Action?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type check smart-casts value, so it can be emitted to the Action? collector.
        if (value is ShareTradePerformanceInitAction) {
            collector.emit(value)
        }
    }
}
