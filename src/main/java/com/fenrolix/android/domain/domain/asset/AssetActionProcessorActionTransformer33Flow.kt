package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the RequestRecurringOnGoingInfoAction values of the upstream flow.
public class AssetActionProcessorActionTransformer33Flow(
    private val upstream: Flow<Action>
): Flow<Action> {
    /**
     * Nothing is buffered here; values are filtered one by one as upstream emits them.
     */
    override suspend fun collect(collector: FlowCollector<Action>) { upstream.collect(AssetActionProcessorActionTransformer33Collector(collector)) }
}
