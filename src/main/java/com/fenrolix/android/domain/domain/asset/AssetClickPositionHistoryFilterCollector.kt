/*
 * Passes only AssetClickPositionHistoryAction values on to the wrapped collector, and silently
 * drops every other action, so downstream never sees them.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class AssetClickPositionHistoryFilterCollector(
    val collector: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Other action types return without emitting and without throwing.
        if (value is AssetClickPositionHistoryAction) {
            collector.emit(value = value)
        }
    }
}
