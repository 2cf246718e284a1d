package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionTransformer24Flow(
    val upstream: Flow<Action>,
) : Flow<Action> {
    /**
     * Only AssetClickPositionHistoryAction values pass ActionTransformer24Collector; every other
     * upstream action is dropped.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(collector = ActionTransformer24Collector(collector))
    }
}
