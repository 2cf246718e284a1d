/*
 * Wraps a downstream collector and passes on only WebSocketConnectionSuccessAction values; every
 * other emitted action is discarded.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class WebSocketConnectionSuccessCollector<T: Action>(
    private val collector: FlowCollector<Action>
): FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is WebSocketConnectionSuccessAction) collector.emit(value)
    }
}
