/*
 * Holds the partial-close setting and position type for the close preview sheet, and derives
 * whether the partial-close box is enabled.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import com.fenrolix.android.entities.position.PositionType

data class PositionClosePreviewPartialCloseBoxRO(
    val partialCloseEnabled: Boolean,
    val positionType: PositionType
) {
    /**
     * Requires both a Normal position and the flag, so empty gives false and preview gives true.
     */
    val enabled = positionType == PositionType.Normal && partialCloseEnabled

    companion object {
        val empty = PositionClosePreviewPartialCloseBoxRO(false, PositionType.Normal)
        val preview = PositionClosePreviewPartialCloseBoxRO(true, PositionType.Normal)
    }
}
