/*
 * An AssetState that holds the PositionsTab selected for PSwap positions.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.PositionsTab

data class PSwapPositionsTabChangedState(val selectedPSwapPositionsTab: PositionsTab): AssetState()
