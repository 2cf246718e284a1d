/*
 * Filters a stream, forwarding only EarnHistoryClosedAction values to the wrapped collector and
 * silently dropping every other action.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class EarnHistoryClosedCollector<T>(private val collector: FlowCollector<Action>) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is EarnHistoryClosedAction) { collector.emit(value) }
    }
}
