/*
 * Combines the header, body and cancel-preview sheet models into one card state, with empty and
 * preview cards built from each part's own empty and preview instances.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.runtime.Stable
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.PendingOrderCancelPreviewSheetRO

@Stable
data class PendingOrderCardRO(
  val headerRO: PendingOrderCardHeaderRO,
  val bodyRO: PendingOrderCardBodyRO,
  val cancelPreviewSheetRO: PendingOrderCancelPreviewSheetRO,
) {
  companion object {
    /**
     * Each part uses its own empty instance, so changing a part's empty value changes this card
     * too.
     */
    val empty = PendingOrderCardRO(
      headerRO = PendingOrderCardHeaderRO.empty,
      bodyRO = PendingOrderCardBodyRO.empty,
      cancelPreviewSheetRO = PendingOrderCancelPreviewSheetRO.empty
    )

    internal val preview = PendingOrderCardRO(
      headerRO = PendingOrderCardHeaderRO.preview,
      bodyRO = PendingOrderCardBodyRO.preview,
      cancelPreviewSheetRO = PendingOrderCancelPreviewSheetRO.preview,
    )
  }
}
