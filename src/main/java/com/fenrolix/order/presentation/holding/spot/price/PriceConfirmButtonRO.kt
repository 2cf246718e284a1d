/*
 * Holds one flag that decides whether the price confirm button takes taps.
 */
package com.fenrolix.order.presentation.holding.spot.price

data class PriceConfirmButtonRO(
    val enabled: Boolean,
)
