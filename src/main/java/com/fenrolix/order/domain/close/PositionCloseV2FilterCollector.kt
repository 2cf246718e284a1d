package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.FlowCollector

// Forwards only PositionCloseV2Action values to the downstream collector.
class PositionCloseV2FilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and non-matching values are dropped; upstream collection continues uninterrupted.
        if (value is PositionCloseV2Action) {
            collector.emit(value)
        }
    }
}
