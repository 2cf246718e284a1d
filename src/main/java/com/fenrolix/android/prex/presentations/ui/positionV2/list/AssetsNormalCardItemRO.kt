/*
 * Wraps a normal asset card model so it can serve as a PositionCardItemRO.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset.AssetPositionCardRO

internal data class AssetsNormalCardItemRO(
    val cardRO: AssetPositionCardRO
): PositionCardItemRO
