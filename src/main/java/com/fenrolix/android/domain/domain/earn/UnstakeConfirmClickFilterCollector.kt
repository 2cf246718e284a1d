/*
 * Wraps a downstream collector and forwards only values that are UnstakeConfirmClickLoggingAction,
 * discarding all other values without error.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

class UnstakeConfirmClickFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is UnstakeConfirmClickLoggingAction) {
            collector.emit(value)
        }
    }
}
