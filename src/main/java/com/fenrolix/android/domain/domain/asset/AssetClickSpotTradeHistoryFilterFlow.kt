package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the AssetClickSpotTradeHistoryAction values of the upstream flow.
public class AssetClickSpotTradeHistoryFilterFlow(
    private val upstream: Flow<Action>
): Flow<Action> {
    /**
     * Collection is passed straight through, so cancelling downstream also stops collecting
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<Action>) { upstream.collect(AssetClickSpotTradeHistoryFilterCollector(collector)) }
}
