/*
 * Wraps a collector and passes on only AssetClickAssetsTabAction values, dropping every other
 * emitted value without notice.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

class ClickAssetsTabFilterCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T>
{
    override suspend fun emit(value: T) {
        if (value is AssetClickAssetsTabAction) {
            collector.emit(value)
        }
    }
}
