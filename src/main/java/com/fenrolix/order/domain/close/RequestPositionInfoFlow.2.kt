package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect runs a fresh upstream collection, filtered to RequestPositionInfoAction.
 */
class RequestPositionInfoFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(RequestPositionInfoFilter<Action>(collector))
    }
}
