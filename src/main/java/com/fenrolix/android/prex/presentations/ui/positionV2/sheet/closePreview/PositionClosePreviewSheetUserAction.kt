/*
 * Callbacks for sheet visibility, dismissal, and full or partial close clicks.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

interface PositionClosePreviewSheetUserAction {
    fun onPreviewVisible()
    fun onPreviewDismissed()
    fun onClickFullClose()
    fun onClickPartialClose()
}
