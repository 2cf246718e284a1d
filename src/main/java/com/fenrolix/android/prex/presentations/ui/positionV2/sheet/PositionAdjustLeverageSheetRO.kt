package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageSheetRO

data class PositionAdjustLeverageSheetRO(
    val sheetRO: AdjustLeverageSheetRO,
) {
    companion object {
        /**
         * Delegates to AdjustLeverageSheetRO.empty, so its empty state follows that type's own
         * default.
         */
        val empty = PositionAdjustLeverageSheetRO(
            sheetRO = AdjustLeverageSheetRO.empty
        )
    }
}
