/*
 * Groups the flip button, close button and close-preview sheet models that one position card's
 * button group draws from.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.PositionClosePreviewSheetRO

data class PositionCardButtonGroupRO(
    val flipButtonRO: PositionCardFlipButtonRO,
    val closeButtonRO: PositionCardCloseButtonRO,
    val closePreviewSheetRO: PositionClosePreviewSheetRO,
) {
    companion object {
        /**
         * Each field uses its child model's own empty value.
         */
        val empty = PositionCardButtonGroupRO(
            flipButtonRO = PositionCardFlipButtonRO.empty,
            closeButtonRO = PositionCardCloseButtonRO.empty,
            closePreviewSheetRO = PositionClosePreviewSheetRO.empty,
        )

        /**
         * Visible within the module only, it combines each child model's preview value.
         */
        internal val preview = PositionCardButtonGroupRO(
            flipButtonRO = PositionCardFlipButtonRO.preview,
            closeButtonRO = PositionCardCloseButtonRO.preview,
            closePreviewSheetRO = PositionClosePreviewSheetRO.preview,
        )
    }
}
