/*
 * Forwards to the wrapped collector only AssetClickWithdrawButtonAction values; every other value
 * is dropped without any error.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

// Passes on only withdraw button clicks.
internal class AssetClickWithdrawButtonCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AssetClickWithdrawButtonAction) {
            collector.emit(value)
        }
    }
}
