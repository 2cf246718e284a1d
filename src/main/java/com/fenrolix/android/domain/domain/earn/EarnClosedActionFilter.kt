package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

// Forwards only EarnClosedAction values to the wrapped collector.
class EarnClosedActionFilter<T>(
    internal val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is EarnClosedAction) {
            collector.emit(value)
        }
    }
}
