/*
 * Holds one open conditional order, with its trigger price, direction, action, side, slot and
 * leverage, plus a companion placeholder whose fields carry only invalid or absent values.
 */
package com.fenrolix.android.entities.position

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class OpenOrderItemVO(
  val orderId: String,
  val symbol: String,
  val slot: Int,
  val leverage: Int,
  val side: OrderSide,
  val amount: PrexNumber?,
  val size: PrexNumber?,
  val action: ConditionalOrderAction,
  val triggerPrice: PrexNumber,
  val direction: ConditionalOrderTriggerDirection,
) {
  companion object {
    /**
     * Placeholder with empty ids, -1 slot and leverage, null amount and size, and invalid enums;
     * as a data class, any instance holding these same values equals it.
     */
    val empty = OpenOrderItemVO(
      orderId = "",
      symbol = "",
      slot = -1,
      leverage = -1,
      side = OrderSide.ORDER_SIDE_INVALID,
      amount = null,
      size = null,
      action = ConditionalOrderAction.INVALID,
      triggerPrice = PrexNumber.ZERO,
      direction = ConditionalOrderTriggerDirection.NO_DIRECTION
    )
  }
}
