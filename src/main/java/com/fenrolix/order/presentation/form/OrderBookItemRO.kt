/*
 * One order-book row for display: price and amount as strings plus a relativeQuantity; empty sets
 * them to blank and 0f.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.runtime.Immutable

@Immutable
data class OrderBookItemRO(
    val price: String,
    val amount: String,
    val relativeQuantity: Float,
) {

    companion object {
        val empty = OrderBookItemRO(
            price = "",
            amount = "",
            relativeQuantity = 0f
        )
    }
}
