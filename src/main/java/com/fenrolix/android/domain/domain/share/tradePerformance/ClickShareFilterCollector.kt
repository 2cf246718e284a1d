/*
 * Forwards only ShareTradePerformanceClickShareAction values to the wrapped collector and drops
 * every other action without error.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

// Passes only share-click actions on to the downstream collector.
internal class ClickShareFilterCollector<T : Action>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Action> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Action) {
        // The cast is unchecked, so T must be a supertype of the share action.
        if (value is ShareTradePerformanceClickShareAction) collector.emit(value as T)
    }
}
