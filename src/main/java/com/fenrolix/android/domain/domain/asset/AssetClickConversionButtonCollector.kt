/*
 * Forwards to the wrapped collector only AssetClickConversionButtonAction values; every other
 * value is dropped without any error.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

// Passes on only conversion button clicks.
internal class AssetClickConversionButtonCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AssetClickConversionButtonAction) {
            collector.emit(value)
        }
    }
}
