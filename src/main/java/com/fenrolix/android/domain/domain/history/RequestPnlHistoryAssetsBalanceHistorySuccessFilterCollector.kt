/*
 * Wraps a downstream collector and filters by runtime type: each emit either delegates to the
 * wrapped collector or returns without emitting.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only RequestPnlHistoryAssetsBalanceHistorySuccess actions.
class RequestPnlHistoryAssetsBalanceHistorySuccessFilterCollector(private val collector: FlowCollector<Action?>) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        // A null value fails the type check, so it is dropped like any other non-matching action.
        return when(value) {
            is RequestPnlHistoryAssetsBalanceHistorySuccess -> collector.emit(value)
            else -> Unit
        }
    }

}
