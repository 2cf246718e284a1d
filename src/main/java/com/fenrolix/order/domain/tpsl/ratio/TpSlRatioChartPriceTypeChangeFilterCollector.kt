/*
 * Wraps a downstream collector so that only chart price-type change actions reach it, whatever T
 * is.
 */
package com.fenrolix.order.domain.tpsl.ratio

import kotlinx.coroutines.flow.FlowCollector

// Forwards only TpSlRatioChartPriceTypeChangeAction values to the wrapped collector
class TpSlRatioChartPriceTypeChangeFilterCollector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that do not match are dropped silently and are never cast or rejected.
        if (value is TpSlRatioChartPriceTypeChangeAction) {
            collector.emit(value)
        }
    }
}
