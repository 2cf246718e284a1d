/*
 * Bundles the five parts of the close preview sheet into one state object: header, PnL, error
 * message, partial-close box and full-close box.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

data class PositionClosePreviewSheetRO(
    val headerRO: PositionClosePreviewHeaderRO,
    val pnlRO: PositionClosePreviewPnlRO,
    val errorMessageRO: PositionClosePreviewErrorMessageRO,
    val partialCloseBoxRO: PositionClosePreviewPartialCloseBoxRO,
    val fullCloseBoxRO: PositionClosePreviewFullCloseBoxRO,
) {
    companion object {
        /**
         * Built from each part's own empty instance, so a new part needs matching empty and
         * preview instances added here.
         */
        val empty = PositionClosePreviewSheetRO(
            PositionClosePreviewHeaderRO.empty,
            PositionClosePreviewPnlRO.empty,
            PositionClosePreviewErrorMessageRO.empty,
            PositionClosePreviewPartialCloseBoxRO.empty,
            PositionClosePreviewFullCloseBoxRO.empty
        )
        /**
         * Mirrors empty with each part's preview instance, in constructor order.
         */
        val preview = PositionClosePreviewSheetRO(
            PositionClosePreviewHeaderRO.preview,
            PositionClosePreviewPnlRO.preview,
            PositionClosePreviewErrorMessageRO.preview,
            PositionClosePreviewPartialCloseBoxRO.preview,
            PositionClosePreviewFullCloseBoxRO.preview
        )
    }
}
