/*
 * Render state for the preview confirm button: its label, whether it is enabled, and the side that
 * colors it.
 */
package com.fenrolix.order.presentation.holding.spot.preview

import com.fenrolix.android.entities.OrderSide

data class PreviewConfirmButtonRO(
  val title: String,
  val enabled: Boolean,
  val orderSide: OrderSide,
) {
  companion object {
    val empty = PreviewConfirmButtonRO(
      title = "",
      enabled = false,
      orderSide = OrderSide.ORDER_SIDE_INVALID,
    )
  }
}
