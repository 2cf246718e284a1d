/*
 * Wraps one error string for the close preview. The empty and preview companion instances both
 * hold an empty message.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

data class PositionClosePreviewErrorMessageRO(
    val errorMessage: String,
) {
    companion object {
        val empty = PositionClosePreviewErrorMessageRO(
            errorMessage = "",
        )

        val preview = PositionClosePreviewErrorMessageRO(
            errorMessage = "",
        )
    }
}
