/*
 * Holds the state shown in a position card's header. It covers the position info, the share icon,
 * PnL and three profit-boost pieces: the entry badge, the timer and the realized PnL. Each field
 * is its own state object, and because all are vals the header changes only by building a new
 * value, for example with copy. The companion offers a blank instance and a preview instance.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEnterBadgeRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostTimerRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.ProfitBoostRealizedPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardInfoRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardShareIconRO

/**
 * All six fields are required and have no defaults, so callers can start from empty or preview and
 * change single fields with copy.
 */
data class PositionCardHeaderRO(
    val infoRO: PositionCardInfoRO,
    val shareIconRO: PositionCardShareIconRO,
    val pnlRO: PositionCardPnlRO,
    val profitBoostEnterBadgeRO: PositionCardProfitBoostEnterBadgeRO,
    val profitBoostTimerRO: PositionCardProfitBoostTimerRO,
    val profitBoostRealizedPnlRO: ProfitBoostRealizedPnlRO
) {
    internal companion object {
        /**
         * Blank header in which every field uses its own type's empty instance, so it is only as
         * blank as those instances are.
         */
        val empty: PositionCardHeaderRO =
            PositionCardHeaderRO(
                infoRO = PositionCardInfoRO.empty,
                shareIconRO = PositionCardShareIconRO.empty,
                pnlRO = PositionCardPnlRO.empty,
                profitBoostEnterBadgeRO = PositionCardProfitBoostEnterBadgeRO.empty,
                profitBoostTimerRO = PositionCardProfitBoostTimerRO.empty,
                profitBoostRealizedPnlRO = ProfitBoostRealizedPnlRO.empty
            )

        /**
         * Preview header built the same way, from each field type's preview instance.
         */
        internal val preview: PositionCardHeaderRO =
            PositionCardHeaderRO(
                infoRO = PositionCardInfoRO.preview,
                shareIconRO = PositionCardShareIconRO.preview,
                pnlRO = PositionCardPnlRO.preview,
                profitBoostEnterBadgeRO = PositionCardProfitBoostEnterBadgeRO.preview,
                profitBoostTimerRO = PositionCardProfitBoostTimerRO.preview,
                profitBoostRealizedPnlRO = ProfitBoostRealizedPnlRO.preview
            )
    }
}
