package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssetClickPositionHistoryFilterFlow(
    val upstream: Flow<Action>,
) : Flow<Action> {
    /**
     * Only AssetClickPositionHistoryAction values pass AssetClickPositionHistoryFilterCollector; every other
     * upstream action is dropped.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(collector = AssetClickPositionHistoryFilterCollector(collector))
    }
}
