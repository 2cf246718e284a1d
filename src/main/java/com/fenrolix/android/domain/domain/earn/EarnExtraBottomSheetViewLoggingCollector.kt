/*
 * Forwards only EarnExtraBottomSheetViewLoggingAction values to the downstream collector and skips
 * values of any other type without error.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

internal class EarnExtraBottomSheetViewLoggingCollector<T>(
    private val downstream: FlowCollector<EarnExtraBottomSheetViewLoggingAction>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EarnExtraBottomSheetViewLoggingAction) {
            downstream.emit(value)
        }
    }
}
