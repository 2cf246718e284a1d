/*
 * Groups the price row state and the adjust-position card state into one immutable value for the
 * card body.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPriceRowRO

data class PositionCardBodyRO(
    val priceRowRO: PositionCardPriceRowRO,
    val cardRO : AdjustPositionCardRO
) {
    internal companion object {
        /**
         * Blank starting value, in which each field takes its own type's empty instance.
         */
        val empty = PositionCardBodyRO(
            priceRowRO = PositionCardPriceRowRO.empty,
            cardRO = AdjustPositionCardRO.empty
        )

        val preview = PositionCardBodyRO(
            priceRowRO = PositionCardPriceRowRO.preview,
            cardRO = AdjustPositionCardRO.preview
        )
    }
}
