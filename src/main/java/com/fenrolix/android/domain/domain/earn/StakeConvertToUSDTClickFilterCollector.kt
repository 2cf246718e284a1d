/*
 * Wraps a downstream collector and forwards only values that are
 * StakeConvertToUSDTClickLoggingAction, silently dropping every other value.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

class StakeConvertToUSDTClickFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is StakeConvertToUSDTClickLoggingAction) {
            collector.emit(value)
        }
    }
}
