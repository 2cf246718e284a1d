package com.fenrolix.android.domain.domain.earn.earnHistory

import kotlinx.coroutines.flow.FlowCollector

// Forwards only YearSelectedAction values to the downstream collector.
class YearSelectedFilter(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Non-matching values are dropped without error, and kept values keep their order.
        if (value is YearSelectedAction) {
            collector.emit(value)
        }
    }
}
