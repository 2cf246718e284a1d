/*
 * Holds the header's already formatted position size and ticker text, as produced by
 * positionClosePreviewHeaderRO. The empty instance leaves both blank, and preview supplies sample
 * values.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

data class PositionClosePreviewHeaderRO(
    val positionSize: String,
    val displayShortName: String,
) {
    companion object {
        val empty = PositionClosePreviewHeaderRO(
            positionSize = "",
            displayShortName = "",
        )

        val preview = PositionClosePreviewHeaderRO(
            positionSize = "0.09909995",
            displayShortName = "BTC",
        )
    }
}
