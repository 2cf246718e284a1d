/*
 * Filters an action flow lazily: each collection wraps the caller's collector in
 * AssetChangePSwapPositionsTabFilter, so only AssetChangePSwapPositionsTab actions reach it.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssetChangePSwapPositionsTabFlow(private val flow: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        flow.collect(AssetChangePSwapPositionsTabFilter(collector))
    }
}
