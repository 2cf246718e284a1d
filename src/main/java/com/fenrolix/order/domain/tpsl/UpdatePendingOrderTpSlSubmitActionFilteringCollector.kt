/*
 * Wraps a downstream FlowCollector and forwards a value only when it is that submit action,
 * silently dropping all other values including null.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RequestUpdatePendingOrderTpSlSubmitAction values.
class UpdatePendingOrderTpSlSubmitActionFilteringCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestUpdatePendingOrderTpSlSubmitAction) {
            collector.emit(value)
        }
    }
}
