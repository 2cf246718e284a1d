/*
 * Narrows a nullable action flow to its RequestPnLHistoryAction actions, forwarding matching ones
 * in upstream order.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestPnLHistoryFilter(private val upstream: Flow<Action?>) : Flow<RequestPnLHistoryAction> {
    override suspend fun collect(collector: FlowCollector<RequestPnLHistoryAction>) {
        // Null entries fail the is check and are dropped, so downstream never receives null.
        upstream.collect { action ->
            if (action is RequestPnLHistoryAction) collector.emit(action)
        }
    }
}
