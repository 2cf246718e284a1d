/*
 * Carries the margin text and visibility of the adjust-funds row, bundled with the state for the
 * adjust-funds sheet.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionAdjustFundSheetRO

data class PositionCardAdjustFundRO(
    val visible: Boolean,
    val margin: String,
    val adjustFundsSheetRO: PositionAdjustFundSheetRO,
) {
    companion object {
        /**
         * The default composes the sheet type's own empty value, so the nested state follows that
         * type's default.
         */
        val empty = PositionCardAdjustFundRO(false, "", PositionAdjustFundSheetRO.empty)

        internal val preview = PositionCardAdjustFundRO(true, "499.98", PositionAdjustFundSheetRO.preview)
    }
}
