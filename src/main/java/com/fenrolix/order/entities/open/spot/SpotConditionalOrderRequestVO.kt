/*
 * Holds one spot conditional order request: its side, trigger price and direction, and either a
 * quote-currency amount or a base-currency quantity.
 */
package com.fenrolix.order.entities.open.spot

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * When conditionalOrderRequestVO builds it, exactly one of amount and qty is non-null, and
 * timestamp is the Long turned into decimal text.
 */
data class SpotConditionalOrderRequestVO(
  val requestId: String,
  val timestamp: String,
  val side: OrderSide,
  val price: PrexNumber,
  val direction: ConditionalOrderTriggerDirection,
  val amount: PrexNumber?,
  val qty: PrexNumber?,
  val orderAttributionType: OrderAttributionType?,
)
