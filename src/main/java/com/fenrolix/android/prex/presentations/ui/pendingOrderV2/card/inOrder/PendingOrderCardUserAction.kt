/*
 * Card callbacks: body and cancel-preview sheet actions come from their own handler objects, while
 * cancel clicks go to onClickCancel.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.PendingOrderCancelPreviewSheetUserAction

interface PendingOrderCardUserAction {
  val bodyUserAction: PendingOrderCardBodyUserAction

  val cancelPreviewSheetUserAction : PendingOrderCancelPreviewSheetUserAction

  fun onClickCancel()
}
