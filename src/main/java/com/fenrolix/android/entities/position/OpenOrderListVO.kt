/*
 * Bundles a list of open orders with one timestamp string.
 */
package com.fenrolix.android.entities.position

data class OpenOrderListVO(
  val orders: List<OpenOrderItemVO>,
  val timestamp: String
)
