/*
 * Holds one spot market order request: its side, estimated price, and either a quote-currency
 * amount or a base-currency quantity.
 */
package com.fenrolix.order.entities.open.spot

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SpotMarketOrderRequestVO(
  val requestId: String,
  val timestamp: String,
  val side: OrderSide,
  val price: PrexNumber,
  val amount: PrexNumber?,
  val qty: PrexNumber?,
  val orderAttributionType: OrderAttributionType?,
)
