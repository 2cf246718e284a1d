/*
 * Forwards only EarnInitializeAction values to the wrapped collector, and drops any other value
 * without raising an error.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

internal class EarnInitializeActionFilter<T : Any>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EarnInitializeAction) {
            collector.emit(value)
        }
    }
}
