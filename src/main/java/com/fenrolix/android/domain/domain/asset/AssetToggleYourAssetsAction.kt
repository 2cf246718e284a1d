/*
 * An AssetAction that pairs an expand flag with the selected AssetsTab.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetsTab

data class AssetToggleYourAssetsAction(val isExpand: Boolean, val selectedAssetsTab: AssetsTab): AssetAction()
