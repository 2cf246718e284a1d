package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.FlowCollector

// Forwards only OnShareToPositionFeedChangedAction values to the downstream collector.
class OnShareFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and non-matching values are dropped without error; upstream collection continues.
        if (value is OnShareToPositionFeedChangedAction) {
            collector.emit(value)
        }
    }
}
