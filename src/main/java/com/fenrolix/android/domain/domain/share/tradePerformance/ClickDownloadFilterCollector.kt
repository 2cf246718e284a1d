/*
 * Forwards only ShareTradePerformanceClickDownloadAction values to the wrapped collector and
 * silently drops all other actions.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

// Passes only download-click actions on to the downstream collector.
internal class ClickDownloadFilterCollector<T : Action>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Action> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Action) {
        // The cast is unchecked, so T must be a supertype of the download action.
        if (value is ShareTradePerformanceClickDownloadAction) collector.emit(value as T)
    }
}
