/*
 * Lists the open, close and invalid actions for a conditional order.
 */
package com.fenrolix.android.entities

enum class ConditionalOrderAction {
  OPEN,
  CLOSE,
  INVALID,
}
