/*
 * Holds one request to partly close a position, with price and size kept as strings.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.order.attribution.OrderAttributionType

data class PositionPartialCloseRequestVO(
  val requestId: String,
  val timestamp: String,
  val price: String,
  val size: String,
  val orderAttributionType: OrderAttributionType,
)
