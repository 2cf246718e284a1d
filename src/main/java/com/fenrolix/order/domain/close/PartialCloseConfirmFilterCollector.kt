/*
 * Sits in front of a downstream FlowCollector as a type gate; PartialCloseConfirmFilterFlow wraps
 * each collector in it.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.FlowCollector

// Forwards only RequestPositionPartialCloseConfirmAction values to the downstream collector.
class PartialCloseConfirmFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values, null included, are dropped silently.
        if (value is RequestPositionPartialCloseConfirmAction) {
            collector.emit(value)
        }
    }
}
