/*
 * Has the same fields as the your-assets toggle but is its own type, so a receiver can tell the
 * two apart.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetsTab

data class AssetToggleYourPositionsAction(val isExpand: Boolean, val selectedAssetsTab: AssetsTab): AssetAction()
