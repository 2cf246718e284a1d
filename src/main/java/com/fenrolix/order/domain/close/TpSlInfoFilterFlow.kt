/*
 * Filters an action stream down to TP/SL info requests; each collect re-collects upstream and
 * emits matches in their original order.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [RequestTpSlInfoAction]s of the upstream flow.
 */
internal class TpSlInfoFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect {
            if (it is RequestTpSlInfoAction) {
                collector.emit(it)
            }
        }
    }
}
