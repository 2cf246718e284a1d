/*
 * Asset action naming the AssetsTab to switch to as its target.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetsTab

data class AssetChangeAssetsTab(val targetAssetsTab: AssetsTab) : AssetAction()
