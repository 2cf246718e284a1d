/*
 * Callbacks that a position card's button group raises for flip and close taps, plus the handler
 * for the close-preview sheet.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.PositionClosePreviewSheetUserAction

interface PositionCardButtonGroupUserAction {

    fun onClickFlip()
    fun onClickClose()
    val closePreviewSheetUserAction: PositionClosePreviewSheetUserAction
}
