/*
 * Selects base or quote currency for a perpetual order mode's quantity.
 */
package com.fenrolix.order.entities.open.perp.base

enum class PerpetualOrderCurrency {
    BaseCurrency,
    QuoteCurrency,
}
