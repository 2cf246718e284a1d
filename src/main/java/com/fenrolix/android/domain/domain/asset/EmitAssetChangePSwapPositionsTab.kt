/*
 * Persists the chosen Positions tab without emitting any action to the collector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Save the target Positions tab to SharedPreference.
 */
internal suspend fun AssetActionProcessor.emitAssetChangePSwapPositionsTab(
    collector: FlowCollector<Action>,
    action: AssetChangePSwapPositionsTab
) {
    // Saves the enum constant's name, so renaming the constant changes the stored value.
    sharedPreferenceHelper.save(
        "PREFERENCE_KEY_ASSET_POSITIONS_TAB_STRING",
        action.targetPositionsTab.name
    )
}
