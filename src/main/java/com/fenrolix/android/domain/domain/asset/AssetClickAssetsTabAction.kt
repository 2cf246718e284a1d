/*
 * Carries the assets tab the user picked as an AssetAction.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetsTab

data class AssetClickAssetsTabAction(
    val selectedAssetsTab: AssetsTab,
) : AssetAction()
