/*
 * Wraps a downstream Action collector so that it can collect any upstream flow while receiving
 * only matching values.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only AssetClickPnlAnalysisAction actions.
internal class AssetClickPnlAnalysisFilter<in T>(
    private val collector: FlowCollector<Action>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The is-check also smart-casts value to an Action; all non-matching values are dropped
        // silently.
        if (value is AssetClickPnlAnalysisAction) collector.emit(value)
    }
}
