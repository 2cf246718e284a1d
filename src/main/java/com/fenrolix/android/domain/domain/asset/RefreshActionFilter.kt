/*
 * Wraps a FlowCollector and forwards only AssetRefreshAction values, silently dropping every other
 * value.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

public class RefreshActionFilter<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AssetRefreshAction) collector.emit(value)
    }
}
