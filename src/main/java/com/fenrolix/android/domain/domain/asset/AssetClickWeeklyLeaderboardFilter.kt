/*
 * Wraps a downstream Action collector so that it can collect any upstream flow while receiving
 * only matching values.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only AssetClickWeeklyLeaderboardAction actions.
internal class AssetClickWeeklyLeaderboardFilter<in T>(
    private val collector: FlowCollector<Action>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The is-check also smart-casts value so it can reach the Action collector; other values
        // are discarded.
        if (value is AssetClickWeeklyLeaderboardAction) collector.emit(value)
    }
}
