/*
 * Holds what the close-all sheet shows, which is loss-protection details and a visibility flag.
 * The companion offers a default instance and a preview instance with a sample protected amount.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll

import com.fenrolix.android.prex.presentations.ui.close.result.component.LossProtectionRO

data class PositionCloseAllPositionSheetRO(
    val lossProtectionRO: LossProtectionRO,
    val visible: Boolean,
) {
    companion object {

        /**
         * Default instance uses empty loss protection but is still visible.
         */
        val empty = PositionCloseAllPositionSheetRO(
            LossProtectionRO.empty,
            true
        )

        internal val preview = PositionCloseAllPositionSheetRO(
            LossProtectionRO(
                protectedAmount = "43,726.21",
                visible = true,
            ),
            true
        )
    }
}
