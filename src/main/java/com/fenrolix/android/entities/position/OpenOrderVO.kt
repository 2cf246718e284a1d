/*
 * Pairs a single open order with a timestamp string.
 */
package com.fenrolix.android.entities.position

data class OpenOrderVO(
  val order: OpenOrderItemVO,
  val timestamp: String
)
