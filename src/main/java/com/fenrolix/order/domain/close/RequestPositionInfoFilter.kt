/*
 * Wraps an action collector and forwards only RequestPositionInfoAction values to it; every other
 * emitted action is silently dropped.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RequestPositionInfoFilter<T>(
    private val collector: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is RequestPositionInfoAction) {
            collector.emit(value)
        }
    }
}
