/*
 * Wraps a downstream collector and passes on only RemovePendingOrderTpSlAction values, dropping
 * every other value without notice.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.FlowCollector

internal class RemovePendingOrderTpSlFilterCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if(value is RemovePendingOrderTpSlAction) { collector.emit(value) }
    }
}
