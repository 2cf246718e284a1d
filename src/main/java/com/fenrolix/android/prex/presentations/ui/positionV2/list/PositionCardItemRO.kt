/*
 * Declares the sealed root type for a list item's render object. positionCardItemRO creates its
 * four implementations and PositionCardItem switches over them.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset.AssetsAirdropCardRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder.AirdropCardRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset.AssetPositionCardRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder.PositionCardRO

sealed interface PositionCardItemRO {

    companion object {
        /**
         * Holds one sample per card kind, each wrapping that card's own preview, in the order
         * normal-order, normal-assets, airdrop-order, airdrop-assets.
         */
        internal val previews: List<PositionCardItemRO> = listOf(
            OrderNormalCardItemRO(cardRO = PositionCardRO.preview),
            AssetsNormalCardItemRO(cardRO = AssetPositionCardRO.preview),
            OrderAirdropCardItemRO(cardRO = AirdropCardRO.preview),
            AssetsAirdropCardItemRO(cardRO = AssetsAirdropCardRO.preview),
        )
    }
}
