package com.fenrolix.android.domain.domain.earn.earnHistory

import kotlinx.coroutines.flow.FlowCollector

// Forwards only MonthlyEarnOpenClickLoggingAction values to the downstream collector.
class MonthlyEarnOpenFilter(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Other values are dropped silently rather than failing, and the order of kept values is
        // unchanged.
        if (value is MonthlyEarnOpenClickLoggingAction) {
            collector.emit(value)
        }
    }
}
