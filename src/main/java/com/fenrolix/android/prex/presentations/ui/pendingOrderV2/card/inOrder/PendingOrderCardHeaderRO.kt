/*
 * Holds the header state of a pending-order card, which is only its info model; empty and preview
 * reuse the info model's matching instances.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.runtime.Stable

@Stable
data class PendingOrderCardHeaderRO(
  val infoRO: PendingOrderCardInfoRO
) {
  companion object {
    val empty = PendingOrderCardHeaderRO(
      infoRO = PendingOrderCardInfoRO.empty
    )

    internal val preview = PendingOrderCardHeaderRO(
      infoRO = PendingOrderCardInfoRO.preview,
    )
  }
}
