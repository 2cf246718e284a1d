/*
 * Holds the order's side, size, short name and leverage as display strings for the pending-order
 * card.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.runtime.Stable
import com.fenrolix.core.ext.PositionDisplaySide

@Stable
data class PendingOrderCardInfoRO(
  val side: PositionDisplaySide,
  val size: String,
  val displayShortName : String,
  val leverage: String,
) {
  companion object {
    /**
     * Placeholder with Long side and blank strings, since side is non-null and must hold some
     * value.
     */
    val empty = PendingOrderCardInfoRO(
      side = PositionDisplaySide.Long,
      size = "",
      displayShortName = "",
      leverage = ""
    )

    internal val preview = PendingOrderCardInfoRO(
      side = PositionDisplaySide.Long,
      size = "0.00009884",
      displayShortName = "BTC",
      leverage = "",
    )
  }

}
