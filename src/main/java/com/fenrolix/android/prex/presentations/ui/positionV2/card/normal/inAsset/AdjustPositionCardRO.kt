/*
 * Groups the render state of an in-asset position card's four adjustment rows: add position,
 * adjust fund, adjust leverage and the TP/SL row. Both companion values are built from the
 * matching value of each row type, so they follow any change made to those row defaults.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAddPositionRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustFundRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustLeverageRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardTpSlRowRO

data class AdjustPositionCardRO(
    val addPositionRowRO: PositionCardAddPositionRO,
    val adjustFundRowRO: PositionCardAdjustFundRO,
    val adjustLeverageRO: PositionCardAdjustLeverageRO,
    val tpslRowRO: PositionCardTpSlRowRO
) {
    companion object {
        /**
         * Placeholder built only from each row's own empty value, so changing a row's empty also
         * changes this card.
         */
        val empty = AdjustPositionCardRO(
            addPositionRowRO = PositionCardAddPositionRO.empty,
            adjustFundRowRO = PositionCardAdjustFundRO.empty,
            adjustLeverageRO = PositionCardAdjustLeverageRO.empty,
            tpslRowRO = PositionCardTpSlRowRO.empty
        )

        /**
         * Every row uses its own preview value, so no empty value is mixed in.
         */
        val preview = AdjustPositionCardRO(
            addPositionRowRO = PositionCardAddPositionRO.preview,
            adjustFundRowRO = PositionCardAdjustFundRO.preview,
            adjustLeverageRO = PositionCardAdjustLeverageRO.preview,
            tpslRowRO = PositionCardTpSlRowRO.preview
        )
    }
}
