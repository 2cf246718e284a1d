/*
 * Groups the three render objects of an airdrop card body, pnlRO, priceRO and the nullable tpRO,
 * and offers fixed empty and preview instances built from each part's own companion values.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body.AirdropCardTpRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPriceRowRO

data class AirdropCardBodyRO(
    val pnlRO: PositionCardPnlRO,
    val priceRO: PositionCardPriceRowRO,
    val tpRO: AirdropCardTpRO?,
) {
    companion object {
        /**
         * Even the empty body fills tpRO with AirdropCardTpRO.empty rather than null, so a null
         * tpRO only arises when a caller builds the body that way.
         */
        val empty = AirdropCardBodyRO(
            pnlRO = PositionCardPnlRO.empty,
            priceRO = PositionCardPriceRowRO.empty,
            tpRO = AirdropCardTpRO.empty,
        )
        /**
         * Visible only within the module; each field takes the matching part's preview value.
         */
        internal val preview = AirdropCardBodyRO(
            pnlRO = PositionCardPnlRO.preview,
            priceRO = PositionCardPriceRowRO.preview,
            tpRO = AirdropCardTpRO.preview,
        )
    }
}
