package com.fenrolix.android.domain.domain.earn.earnHistory

import kotlinx.coroutines.flow.FlowCollector

// Forwards only DailyEarnOpenClickLoggingAction values to the downstream collector.
class DailyEarnOpenFilter(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Other values are dropped silently rather than failing, and the order of kept values is
        // unchanged.
        if (value is DailyEarnOpenClickLoggingAction) {
            collector.emit(value)
        }
    }
}
