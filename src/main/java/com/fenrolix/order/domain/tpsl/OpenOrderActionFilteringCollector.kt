/*
 * Wraps a downstream FlowCollector and forwards each emitted value only when it is that action
 * type, dropping every other value without error.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RequestPositionTpSlOpenOrderAction values.
class OpenOrderActionFilteringCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestPositionTpSlOpenOrderAction) {
            collector.emit(value)
        }
    }
}
