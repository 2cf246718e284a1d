/*
 * Groups the display data for an airdrop card's header, namely its info, share icon and pnl parts.
 * It offers empty and preview instances assembled from each part's own empty or preview value.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardInfoRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardShareIconRO

data class AirdropCardHeaderRO(
    val infoRO: PositionCardInfoRO,
    val shareIconRO: PositionCardShareIconRO,
    val pnlRO: PositionCardPnlRO,
) {
    companion object {
        /**
         * Serves as a blank starting state, where every part is set to its own empty value.
         */
        val empty = AirdropCardHeaderRO(
            infoRO = PositionCardInfoRO.empty,
            shareIconRO = PositionCardShareIconRO.empty,
            pnlRO = PositionCardPnlRO.empty,
        )

        internal val preview = AirdropCardHeaderRO(
            infoRO = PositionCardInfoRO.preview,
            shareIconRO = PositionCardShareIconRO.preview,
            pnlRO = PositionCardPnlRO.preview,
        )
    }
}
