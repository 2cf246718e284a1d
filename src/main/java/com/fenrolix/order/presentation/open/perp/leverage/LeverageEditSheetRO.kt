/*
 * Render state for the leverage sheet: a visibility flag plus the blocked-content and picker
 * states.
 */
package com.fenrolix.order.presentation.open.perp.leverage

import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageSheetRO

data class LeverageEditSheetRO(
    val visible: Boolean,
    val blockedContentRO: LeverageEditBlockedSheetRO,
    val adjustLeverageSheetRO: AdjustLeverageSheetRO,
) {
    companion object {
        /**
         * A hidden sheet whose content states are their own empty defaults.
         */
        val empty = LeverageEditSheetRO(
            visible = false,
            blockedContentRO = LeverageEditBlockedSheetRO.Companion.empty,
            adjustLeverageSheetRO = AdjustLeverageSheetRO.empty
        )
    }
}
