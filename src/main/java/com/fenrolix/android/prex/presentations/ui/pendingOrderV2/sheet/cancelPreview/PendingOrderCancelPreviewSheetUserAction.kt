/*
 * Receives the sheet's two user events: the preview being shown and cancel being clicked.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview

interface PendingOrderCancelPreviewSheetUserAction {
    fun onPreviewVisible()
    fun onClickCancel()
}
