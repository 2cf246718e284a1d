package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the RequestRecurringOnGoingInfoAction values of the upstream flow.
public class RequestRecurringOnGoingInfoFilterFlow(
    private val upstream: Flow<Action>
): Flow<Action> {
    /**
     * Nothing is buffered here; values are filtered one by one as upstream emits them.
     */
    override suspend fun collect(collector: FlowCollector<Action>) { upstream.collect(RequestRecurringOnGoingInfoFilterCollector(collector)) }
}
