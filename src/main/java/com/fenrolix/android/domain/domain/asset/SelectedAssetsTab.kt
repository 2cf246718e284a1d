/*
 * Chooses the assets tab from the action's initial section and shares one preference key for it.
 * Position sections force Perpetual and asset sections force Spot, and both save that tab's name.
 * Balance sections reuse whatever name was last saved.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.asset.AssetsTab

suspend fun AssetActionProcessor.selectedAssetsTab(
    action: RequestAssetInfoAction,
): AssetsTab {
    return when (action.initialSection) {
        AssetSectionVO.Positions,
        AssetSectionVO.PositionsOpen,
        AssetSectionVO.PositionsPending,
        -> AssetsTab.Perpetual.also {
            sharedPreferenceHelper.save(
                key = "PREFERENCE_KEY_ASSET_ASSETS_TAB_STRING",
                value = it.name,
            )
        }

        AssetSectionVO.Assets,
        AssetSectionVO.AssetsHoldings,
        AssetSectionVO.AssetsPending,
        -> AssetsTab.Spot.also {
            sharedPreferenceHelper.save(
                key = "PREFERENCE_KEY_ASSET_ASSETS_TAB_STRING",
                value = it.name,
            )
        }

        // Balance sections load the stored name and convert it with AssetsTab.fromString, so an
        // earlier Positions visit makes Balance open on Perpetual.
        AssetSectionVO.Balance,
        AssetSectionVO.BalanceAllocation,
        AssetSectionVO.BalanceTrend,
        -> sharedPreferenceHelper.load(
            key = "PREFERENCE_KEY_ASSET_ASSETS_TAB_STRING",
            defaultValue = run {
                // The fallback passed to load depends on regulation: spot-only users get Spot, all
                // others get Perpetual.
                if (action.isSpotOnlyRegulation) {
                    AssetsTab.Spot.name
                } else {
                    AssetsTab.Perpetual.name
                }
            },
        ).run(AssetsTab::fromString)
    }
}
