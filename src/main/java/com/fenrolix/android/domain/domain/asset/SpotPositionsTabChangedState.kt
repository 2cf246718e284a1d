/*
 * Asset state that carries the PositionsTab now selected among spot positions.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.PositionsTab

data class SpotPositionsTabChangedState(
    val selectedSpotPositionsTab: PositionsTab,
) : AssetState()
