/*
 * Holds the display data for an airdrop card's body: a price row plus an optional tp section. It
 * also offers ready-made empty and preview instances built from the matching values of each part.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset

import androidx.compose.runtime.Immutable
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body.AirdropCardTpRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPriceRowRO

/**
 * Tells Compose that an instance does not change after it is built.
 */
@Immutable
data class AirdropCardBodyRO(
    val priceRowRO: PositionCardPriceRowRO,
    val tpRO: AirdropCardTpRO?,
) {
    companion object {
        val empty = AirdropCardBodyRO(
            priceRowRO = PositionCardPriceRowRO.empty,
            tpRO = AirdropCardTpRO.empty,
        )

        internal val preview = AirdropCardBodyRO(
            priceRowRO = PositionCardPriceRowRO.preview,
            tpRO = AirdropCardTpRO.preview,
        )
    }
}
