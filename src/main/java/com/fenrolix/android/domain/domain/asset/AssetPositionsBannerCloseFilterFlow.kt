/*
 * Narrows a Flow<Action> to AssetPositionsBannerCloseAction values; it is cold, so each collect
 * re-collects upstream through a fresh AssetPositionsBannerCloseFilterCollector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssetPositionsBannerCloseFilterFlow(
    private val upstream: Flow<Action>
) : Flow<AssetPositionsBannerCloseAction> {
    override suspend fun collect(collector: FlowCollector<AssetPositionsBannerCloseAction>) {
        upstream.collect(AssetPositionsBannerCloseFilterCollector(collector))
    }
}
