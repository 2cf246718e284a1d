/*
 * Pairs one bid row and one ask row with a maximum order amount, and offers an all-empty instance
 * to compare against.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.runtime.Immutable
import com.fenrolix.android.kotlinUtils.number.PrexNumber

@Immutable
data class OrderBookRO(
    val maxOrderAmount: PrexNumber,
    val bid: OrderBookItemRO,
    val ask: OrderBookItemRO
) {

    /**
     * Data-class equality with empty, computed once on first read, which holds because every
     * constructor property is a val.
     */
    val isEmpty: Boolean by lazy {
        this == empty
    }

    companion object {
        val empty = OrderBookRO(
            maxOrderAmount = PrexNumber.ZERO,
            bid = OrderBookItemRO.empty,
            ask = OrderBookItemRO.empty
        )
    }
}
