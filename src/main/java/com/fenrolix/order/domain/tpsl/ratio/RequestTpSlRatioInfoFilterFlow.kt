/*
 * Narrows a nullable stream of Redux actions to the ratio-info requests. It does this by
 * collecting the wrapped upstream only when this flow is itself collected.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the RequestTpSlRatioInfoAction values of the upstream flow
class RequestTpSlRatioInfoFilterFlow(
    private val upstream: Flow<Action?>
): Flow<RequestTpSlRatioInfoAction> {
    override suspend fun collect(collector: FlowCollector<RequestTpSlRatioInfoAction>) {
        // Nulls and all other action types are dropped, and the smart cast lets matches be emitted
        // as the narrower type.
        upstream.collect { action ->
            if (action is RequestTpSlRatioInfoAction) {
                collector.emit(action)
            }
        }
    }
}
