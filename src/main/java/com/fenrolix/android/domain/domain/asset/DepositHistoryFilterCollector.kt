/*
 * Wraps a downstream collector, forwarding only AssetClickDepositHistoryAction values and dropping
 * every other emission; DepositHistoryFilterFlow installs one per collection.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

class DepositHistoryFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AssetClickDepositHistoryAction) {
            collector.emit(value)
        }
    }
}
