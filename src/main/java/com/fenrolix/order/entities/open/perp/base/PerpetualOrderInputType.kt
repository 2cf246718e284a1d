/*
 * Says whether a perpetual order's amount is entered as margin or quantity.
 */
package com.fenrolix.order.entities.open.perp.base

enum class PerpetualOrderInputType {
    Margin,
    Qty
}
