/*
 * Wraps a collector and passes on only AssetToggleYourPositionsAction values, dropping every other
 * emitted value without notice.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

class ToggleYourPositionsFilterCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T>
{
    override suspend fun emit(value: T) {
        if (value is AssetToggleYourPositionsAction) {
            collector.emit(value)
        }
    }
}
