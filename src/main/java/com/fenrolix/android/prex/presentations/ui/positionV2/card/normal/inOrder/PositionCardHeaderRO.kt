/*
 * Groups the three header models of a position card (info, share icon and menu icon) and offers
 * empty and preview instances built the same way as the body model.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardInfoRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardMenuIconRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardShareIconRO

data class PositionCardHeaderRO(
    val infoRO: PositionCardInfoRO,
    val shareIconRO: PositionCardShareIconRO,
    val menuIconRO: PositionCardMenuIconRO,
) {
    companion object {
        val empty = PositionCardHeaderRO(
            infoRO = PositionCardInfoRO.empty,
            shareIconRO = PositionCardShareIconRO.empty,
            menuIconRO = PositionCardMenuIconRO.empty
        )

        /**
         * Internal, so only this module can reach the sample header; it takes each child's
         * preview.
         */
        internal val preview = PositionCardHeaderRO(
            infoRO = PositionCardInfoRO.preview,
            shareIconRO = PositionCardShareIconRO.preview,
            menuIconRO = PositionCardMenuIconRO.preview
        )
    }
}
