/*
 * Card callbacks: body and cancel-preview sheet handlers are delegated to their own action
 * objects, while cancelling is a direct method.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.PendingOrderCancelPreviewSheetUserAction

interface AssetsPendingOrderCardUserAction {
    val bodyUserAction: PendingOrderCardBodyUserAction
    val cancelPreviewSheetUserAction: PendingOrderCancelPreviewSheetUserAction
    fun onClickCancel()
}
