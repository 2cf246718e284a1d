/*
 * Forwards to the wrapped collector only values of type AssetPositionsBannerClickAction and
 * silently drops every other action.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AssetPositionsBannerClickFilterCollector(
    private val downstream: FlowCollector<AssetPositionsBannerClickAction>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // The is check also smart-casts value for the typed downstream.
        if (value is AssetPositionsBannerClickAction) {
            downstream.emit(value)
        }
    }
}
