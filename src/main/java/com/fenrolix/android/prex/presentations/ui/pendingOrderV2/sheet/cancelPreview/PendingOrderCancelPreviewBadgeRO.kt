/*
 * Holds what the cancel preview badge needs: whether it shows, the position side, and a leverage
 * value with its own show flag.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview

import com.fenrolix.core.ext.PositionDisplaySide

data class PendingOrderCancelPreviewBadgeRO(
    val visible: Boolean,
    val side: PositionDisplaySide,
    val leverage: Int,
    val showLeverage: Boolean,
) {
    companion object {
        /**
         * PendingOrderCancelPreviewSheetRO.empty uses this value, so the sheet's default badge is
         * hidden.
         */
        val empty = PendingOrderCancelPreviewBadgeRO(
            visible = false,
            side = PositionDisplaySide.None,
            leverage = 0,
            showLeverage = false,
        )

        /**
         * Sample with both flags on, side Long and leverage 10;
         * PendingOrderCancelPreviewSheetRO.preview is built on it.
         */
        internal val preview = PendingOrderCancelPreviewBadgeRO(
            visible = true,
            side = PositionDisplaySide.Long,
            leverage = 10,
            showLeverage = true,
        )
    }
}
