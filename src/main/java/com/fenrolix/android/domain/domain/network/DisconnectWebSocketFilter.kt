/*
 * Narrows an upstream action flow to DisconnectWebSocketAction instances and forwards each one
 * downstream, in order.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisconnectWebSocketFilter(private val flow: Flow<Action>) : Flow<DisconnectWebSocketAction> {
    override suspend fun collect(collector: FlowCollector<DisconnectWebSocketAction>) {
        flow.collect {
            // Every other action is discarded.
            if (it is DisconnectWebSocketAction)
                collector.emit(it)
        }
    }
}
