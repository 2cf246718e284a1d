/*
 * Forwards only EarnTabEventButtonClickLoggingAction values to the downstream collector and skips
 * values of any other type without error.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

internal class EarnTabEventButtonClickLoggingCollector<T>(
    private val downstream: FlowCollector<EarnTabEventButtonClickLoggingAction>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EarnTabEventButtonClickLoggingAction) {
            downstream.emit(value)
        }
    }
}
