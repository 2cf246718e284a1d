/*
 * Gives read access to an asset value and an optional positions-tab symbol.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.asset.AssetVO

interface AssetVOProvider {
    val assetVO: AssetVO
    val positionsTabSymbol: String?
}
