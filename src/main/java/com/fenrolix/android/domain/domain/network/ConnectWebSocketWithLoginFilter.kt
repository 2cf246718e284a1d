/*
 * Narrows an upstream action flow to ConnectWebSocketWithLoginAction instances and re-emits each
 * match, in upstream order, to the downstream collector.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectWebSocketWithLoginFilter(private val flow: Flow<Action>) : Flow<ConnectWebSocketWithLoginAction> {
    override suspend fun collect(collector: FlowCollector<ConnectWebSocketWithLoginAction>) {
        flow.collect {
            // Any other action is dropped without a trace.
            if (it is ConnectWebSocketWithLoginAction)
                collector.emit(it)
        }
    }
}
