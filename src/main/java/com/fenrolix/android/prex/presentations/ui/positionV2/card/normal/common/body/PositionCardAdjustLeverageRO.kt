/*
 * Carries the leverage text and visibility of the adjust-leverage row together with its leverage
 * sheet state.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageSheetRO

data class PositionCardAdjustLeverageRO(
    val leverage: String,
    val visible: Boolean,
    val adjustLeverageSheetRO: AdjustLeverageSheetRO,
) {
    companion object {
        val empty = PositionCardAdjustLeverageRO("", false, AdjustLeverageSheetRO.empty)

        /**
         * The preview pairs sample row values with the sheet's empty state rather than a sample
         * sheet.
         */
        internal val preview = PositionCardAdjustLeverageRO("79", true, AdjustLeverageSheetRO.empty)
    }
}
