/*
 * Wraps a downstream FlowCollector and drops every value that is not that action type, forwarding
 * the rest unchanged.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RemoveTpSlAction values.
class RemoveTpSlActionFilteringCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RemoveTpSlAction) {
            collector.emit(value)
        }
    }
}
