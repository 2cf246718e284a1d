/*
 * Asset action naming the PositionsTab targeted in the spot positions view.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.PositionsTab

data class AssetChangeSpotPositionsTab(val targetPositionsTab: PositionsTab) : AssetAction()
