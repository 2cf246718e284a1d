/*
 * Bundles the per-row models of a position card body into one immutable value, and its companion
 * offers two ready-made instances. Each instance is assembled by taking the matching companion
 * value, empty or preview, from every child type, so the two sets never mix.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPriceRowRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEnterBadgeRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostTimerRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.ProfitBoostRealizedPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAddPositionRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustFundRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustLeverageRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardTpSlRowRO

/**
 * Because this is a data class, two bodies are equal when all nine children are equal, and copy()
 * can replace a single row while the other eight stay as they are.
 */
data class PositionCardBodyRO(
    val pnlRO: PositionCardPnlRO,
    val priceRowRO: PositionCardPriceRowRO,
    val tpslRowRO: PositionCardTpSlRowRO,
    val addPositionRowRO: PositionCardAddPositionRO,
    val adjustFundRowRO: PositionCardAdjustFundRO,
    val adjustLeverageRO: PositionCardAdjustLeverageRO,
    val profitBoostEnterBadgeRO: PositionCardProfitBoostEnterBadgeRO,
    val profitBoostTimerRO: PositionCardProfitBoostTimerRO,
    val profitBoostRealizedPnlRO: ProfitBoostRealizedPnlRO,
) {
    companion object {
        /**
         * Baseline value built only from each child's own empty, so a change to any child's empty
         * flows into this value without edits here.
         */
        val empty = PositionCardBodyRO(
            pnlRO = PositionCardPnlRO.empty,
            priceRowRO = PositionCardPriceRowRO.empty,
            tpslRowRO = PositionCardTpSlRowRO.empty,
            addPositionRowRO = PositionCardAddPositionRO.empty,
            adjustFundRowRO = PositionCardAdjustFundRO.empty,
            adjustLeverageRO = PositionCardAdjustLeverageRO.empty,
            profitBoostEnterBadgeRO = PositionCardProfitBoostEnterBadgeRO.empty,
            profitBoostTimerRO = PositionCardProfitBoostTimerRO.empty,
            profitBoostRealizedPnlRO = ProfitBoostRealizedPnlRO.empty,
        )

        /**
         * Sample value wired the same way as empty but from each child's preview; internal keeps
         * it out of reach of other modules.
         */
        internal val preview = PositionCardBodyRO(
            pnlRO = PositionCardPnlRO.preview,
            priceRowRO = PositionCardPriceRowRO.preview,
            tpslRowRO = PositionCardTpSlRowRO.preview,
            addPositionRowRO = PositionCardAddPositionRO.preview,
            adjustFundRowRO = PositionCardAdjustFundRO.preview,
            adjustLeverageRO = PositionCardAdjustLeverageRO.preview,
            profitBoostEnterBadgeRO = PositionCardProfitBoostEnterBadgeRO.preview,
            profitBoostTimerRO = PositionCardProfitBoostTimerRO.preview,
            profitBoostRealizedPnlRO = ProfitBoostRealizedPnlRO.preview,
        )
    }
}
