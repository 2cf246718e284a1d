/*
 * Wraps a FlowCollector and forwards only AssetToggleBalanceAction values to it, silently dropping
 * all others.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

public class ToggleBalanceActionFilter<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AssetToggleBalanceAction) collector.emit(value)
    }
}
