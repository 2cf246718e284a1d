/*
 * Forwards to the wrapped collector only EarnSocketDisconnectedAction values;
 * SocketDisconnectedFlow uses it to filter upstream actions.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

internal class SocketDisconnectedFilter<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is EarnSocketDisconnectedAction) return

        collector.emit(value)
    }
}
