/*
 * Each emit forwards the same object and suspends on the downstream emit for a match; other values
 * are dropped.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

// Passes on only AssetClickTradeNow actions.
class TradeNowFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is AssetClickTradeNow -> downstream.emit(value)
            else -> {}
        }
    }
}
