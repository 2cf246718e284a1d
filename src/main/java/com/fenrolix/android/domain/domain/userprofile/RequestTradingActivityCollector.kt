/*
 * Filters actions, forwarding only RequestTradingActivityAction values to the wrapped collector;
 * every other action is dropped without emitting anything.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class RequestTradingActivityCollector(
    private val collector: FlowCollector<Action>,
): FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when(value) {
            is RequestTradingActivityAction -> collector.emit(value = value)
            else -> Unit
        }
    }
}
