/*
 * Passes only AssetClickUsdtBonusLearnMoreAction values on to the wrapped collector, and silently
 * drops every other action, so downstream never sees them.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class AssetClickUsdtBonusLearnMoreFilterCollector(
    val collector: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is AssetClickUsdtBonusLearnMoreAction) {
            collector.emit(value = value)
        }
    }
}
