/*
 * Text, enabled flag and order side that set the preview confirm button's label and color.
 */
package com.fenrolix.order.presentation.open.perp.preview

import com.fenrolix.android.entities.OrderSide

data class PreviewConfirmButtonRO(
  val title: String,
  val enabled: Boolean,
  val orderSide: OrderSide,
) {
  companion object {
    val empty: PreviewConfirmButtonRO = PreviewConfirmButtonRO("", false, OrderSide.ORDER_SIDE_INVALID)
  }
}
