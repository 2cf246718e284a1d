package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

// Passes on only conversion button clicks from the currency bottom sheet.
internal class AssetClickConversionButtonFromCurrencyBottomSheetCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Subtypes also match through is; null and every other value are dropped silently.
        if (value is AssetClickConversionButtonFromCurrencyBottomSheetAction) {
            collector.emit(value)
        }
    }
}
