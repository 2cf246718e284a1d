/*
 * Holds the enabled flags for the add-funds and remove-funds actions, with a shared all-disabled
 * default and a module-internal all-enabled preview instance.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

data class PositionAdjustFundSheetRO(
    val addEnabled: Boolean,
    val removeEnabled: Boolean,
) {
    companion object {
        val empty = PositionAdjustFundSheetRO(
            addEnabled = false,
            removeEnabled = false,
        )

        internal val preview = PositionAdjustFundSheetRO(
            addEnabled = true,
            removeEnabled = true,
        )
    }
}
