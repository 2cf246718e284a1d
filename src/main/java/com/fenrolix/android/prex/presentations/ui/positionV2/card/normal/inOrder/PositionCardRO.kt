/*
 * Holds the render state of one in-order position card as six section objects: stroke effect, PnL
 * rank, header, body, button group and profit boost effect. The companion gives two ready-made
 * cards. One is built from each section's empty value and the other from each section's preview
 * value, so callers never assemble a blank or sample card field by field.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardPnlRankRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardStrokeEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.PositionCardButtonGroupRO

data class PositionCardRO(
    val strokeEffectRO: PositionCardStrokeEffectRO,
    val pnlRankRO: PositionCardPnlRankRO,
    val header: PositionCardHeaderRO,
    val body: PositionCardBodyRO,
    val buttonGroupRO: PositionCardButtonGroupRO,
    val profitBoostEffectRO: PositionCardProfitBoostEffectRO
) {
    companion object {
        /**
         * Every field takes its section's own empty value, one for each constructor parameter.
         */
        val empty = PositionCardRO(
            strokeEffectRO = PositionCardStrokeEffectRO.empty,
            pnlRankRO = PositionCardPnlRankRO.empty,
            header = PositionCardHeaderRO.empty,
            body = PositionCardBodyRO.empty,
            buttonGroupRO = PositionCardButtonGroupRO.empty,
            profitBoostEffectRO = PositionCardProfitBoostEffectRO.empty
        )

        /**
         * Internal, so this sample card is visible only inside its module; every field takes its
         * section's preview value.
         */
        internal val preview = PositionCardRO(
            strokeEffectRO = PositionCardStrokeEffectRO.preview,
            pnlRankRO = PositionCardPnlRankRO.preview,
            header = PositionCardHeaderRO.preview,
            body = PositionCardBodyRO.preview,
            buttonGroupRO = PositionCardButtonGroupRO.preview,
            profitBoostEffectRO = PositionCardProfitBoostEffectRO.preview
        )
    }
}
