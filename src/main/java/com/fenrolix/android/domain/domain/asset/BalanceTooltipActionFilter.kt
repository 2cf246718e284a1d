/*
 * Wraps a FlowCollector and forwards only AssetClickBalanceTooltipAction values to it, silently
 * dropping all others.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

public class BalanceTooltipActionFilter<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AssetClickBalanceTooltipAction) collector.emit(value)
    }
}
