/*
 * Picks the positions tab. The Assets section forces OPEN; any other section takes the tab stored
 * under the positions key, or NON_SELECTED when none is stored.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.core.helpers.loadNullableAndReset

internal suspend fun selectedPositionsTabDeferred(action: RequestAssetInfoAction, processor: AssetActionProcessor): PositionsTab {
    return when (action.initialSection == AssetSectionVO.Assets) {
        true -> PositionsTab.OPEN
        false -> {
            // A null load skips fromString entirely.
            processor.sharedPreferenceHelper.loadNullableAndReset("PREFERENCE_KEY_ASSET_POSITIONS_TAB_STRING")
                ?.run(PositionsTab.Companion::fromString) ?: PositionsTab.NON_SELECTED
        }
    }
}
