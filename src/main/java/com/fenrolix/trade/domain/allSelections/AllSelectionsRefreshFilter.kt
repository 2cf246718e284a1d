/*
 * Wraps the downstream collector for AllSelectionsRefreshTransform; each refresh action is
 * forwarded and suspends until handled, and anything else is dropped.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the refresh actions
internal class AllSelectionsRefreshFilter(
    val collector: FlowCollector<Action>
) :
    FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is AllSelectionsRefreshAction) {
            collector.emit(value)
        }

    }
}
