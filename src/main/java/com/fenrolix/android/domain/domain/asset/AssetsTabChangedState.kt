/*
 * An AssetState that holds the AssetsTab now selected, compared by value.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetsTab

data class AssetsTabChangedState(val selectedAssetsTab: AssetsTab): AssetState()
