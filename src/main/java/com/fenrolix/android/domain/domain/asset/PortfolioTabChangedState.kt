/*
 * Asset state that carries which portfolio tab is now selected.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.PortfolioTab

data class PortfolioTabChangedState(
    val selectedPortfolioTab: PortfolioTab ,
) : AssetState()
