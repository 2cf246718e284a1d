package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect re-collects the source, emitting only AssetClickPnlAnalysisAction values.
 */
internal class AssetClickPnlAnalysisFlow(private val flow: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        flow.collect(AssetClickPnlAnalysisFilter(collector))
    }
}
