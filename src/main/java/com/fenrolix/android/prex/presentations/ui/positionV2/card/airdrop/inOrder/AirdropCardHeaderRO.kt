/*
 * Pairs the info and share-icon render objects of an airdrop card header, with empty and preview
 * instances built from each part's own companion values.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardInfoRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardShareIconRO

data class AirdropCardHeaderRO(
    val infoRO: PositionCardInfoRO,
    val shareIconRO: PositionCardShareIconRO,
) {
    companion object {
        /**
         * Fallback header whose two fields come from the parts' empty values.
         */
        val empty = AirdropCardHeaderRO(
            infoRO = PositionCardInfoRO.empty,
            shareIconRO = PositionCardShareIconRO.empty,
        )

        /**
         * Internal sample built from the parts' previews.
         */
        internal val preview = AirdropCardHeaderRO(
            infoRO = PositionCardInfoRO.preview,
            shareIconRO = PositionCardShareIconRO.preview,
        )
    }
}
