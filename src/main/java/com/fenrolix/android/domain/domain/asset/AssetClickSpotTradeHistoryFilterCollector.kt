/*
 * Forwards only AssetClickSpotTradeHistoryAction values to the wrapped collector and silently
 * drops all others; AssetClickSpotTradeHistoryFilterFlow uses it to filter its upstream.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class AssetClickSpotTradeHistoryFilterCollector(
    private val collector: FlowCollector<Action>
): FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when (value) {
            is AssetClickSpotTradeHistoryAction -> collector.emit(value)
            else -> Unit
        }
    }
}
