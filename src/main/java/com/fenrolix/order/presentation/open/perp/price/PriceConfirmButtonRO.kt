/*
 * Holds only whether the price confirm button accepts taps.
 */
package com.fenrolix.order.presentation.open.perp.price

data class PriceConfirmButtonRO(
    val enabled: Boolean,
)
