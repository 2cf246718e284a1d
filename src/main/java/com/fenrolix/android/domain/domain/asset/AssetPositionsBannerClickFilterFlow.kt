/*
 * Narrows a Flow<Action> to AssetPositionsBannerClickAction values; it is cold, so each collect
 * re-collects upstream through a fresh AssetPositionsBannerClickFilterCollector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssetPositionsBannerClickFilterFlow(
    private val upstream: Flow<Action>
) : Flow<AssetPositionsBannerClickAction> {
    override suspend fun collect(collector: FlowCollector<AssetPositionsBannerClickAction>) {
        upstream.collect(AssetPositionsBannerClickFilterCollector(collector))
    }
}
