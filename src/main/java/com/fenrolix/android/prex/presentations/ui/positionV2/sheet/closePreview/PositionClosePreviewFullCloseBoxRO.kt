/*
 * Holds the full-close box's enabled flag, its position type, and the closing amount and quote
 * currency as display strings. The empty instance is disabled and blank, while preview is enabled
 * with sample values.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import com.fenrolix.android.entities.position.PositionType

data class PositionClosePreviewFullCloseBoxRO(
    val enabled: Boolean,
    val positionType: PositionType,
    val closingAmount: String,
    val quoteCurrency: String
) {
    companion object {
        val empty = PositionClosePreviewFullCloseBoxRO(false, PositionType.Normal, "", "")
        val preview = PositionClosePreviewFullCloseBoxRO(true, PositionType.Normal, "2,142.28", "USDT")
    }
}
