/*
 * Passes only EarnHistoryClickLoggingAction values on to the wrapped collector and silently drops
 * every other emitted value.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

internal class EarnHistoryClickLoggingFilter<T : Any>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EarnHistoryClickLoggingAction) {
            collector.emit(value)
        }
    }
}
