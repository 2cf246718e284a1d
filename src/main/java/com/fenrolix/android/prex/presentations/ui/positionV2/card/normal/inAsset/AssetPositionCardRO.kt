/*
 * Bundles everything an in-asset position card renders: stroke effect, PnL rank, header, body,
 * button group and profit-boost effect. The card is assembled from one render object per section,
 * so updating a section means replacing that field, which copy on this data class supports.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardPnlRankRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardStrokeEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.PositionCardButtonGroupRO

data class AssetPositionCardRO(
    val strokeEffectRO: PositionCardStrokeEffectRO,
    val pnlRankRO: PositionCardPnlRankRO,
    val headerRO: PositionCardHeaderRO,
    val bodyRO: PositionCardBodyRO,
    val buttonGroupRO: PositionCardButtonGroupRO,
    val profitBoostEffectRO: PositionCardProfitBoostEffectRO,
) {
    companion object {
        /**
         * Uses named arguments, so the order of constructor parameters does not affect which
         * section gets which value.
         */
        val empty = AssetPositionCardRO(
            strokeEffectRO = PositionCardStrokeEffectRO.empty,
            pnlRankRO = PositionCardPnlRankRO.empty,
            headerRO = PositionCardHeaderRO.empty,
            bodyRO = PositionCardBodyRO.empty,
            buttonGroupRO = PositionCardButtonGroupRO.empty,
            profitBoostEffectRO = PositionCardProfitBoostEffectRO.empty
        )

        /**
         * Passes arguments by position, so their order must match the constructor. Each parameter
         * has a distinct type, so a mismatched order fails to compile instead of swapping
         * sections.
         */
        val preview = AssetPositionCardRO(
            PositionCardStrokeEffectRO.preview,
            PositionCardPnlRankRO.preview,
            PositionCardHeaderRO.preview,
            PositionCardBodyRO.preview,
            PositionCardButtonGroupRO.preview,
            PositionCardProfitBoostEffectRO.preview
        )
    }
}
