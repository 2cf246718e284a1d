/*
 * Pairs the amount input type with its currency; empty is the fallback mode, margin in quote
 * currency.
 */
package com.fenrolix.order.entities.open.perp.base

data class PerpetualOrderModeVO(
    val inputType: PerpetualOrderInputType,
    val currency: PerpetualOrderCurrency,
) {
    companion object {
        val empty = PerpetualOrderModeVO(
            inputType = PerpetualOrderInputType.Margin,
            currency = PerpetualOrderCurrency.QuoteCurrency
        )
    }
}
