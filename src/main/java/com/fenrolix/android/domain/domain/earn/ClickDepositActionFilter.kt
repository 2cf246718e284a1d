package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

// Forwards only ClickDepositOnEarnPage values to the wrapped collector.
class ClickDepositActionFilter<T>(
    internal val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is ClickDepositOnEarnPage) {
            collector.emit(value)
        }
    }
}
