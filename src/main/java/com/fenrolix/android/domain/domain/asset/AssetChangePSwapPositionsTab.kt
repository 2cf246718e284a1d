/*
 * Asset action naming the PositionsTab targeted in the PSwap positions view.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.PositionsTab

data class AssetChangePSwapPositionsTab(val targetPositionsTab: PositionsTab) : AssetAction()
