/*
 * Pairs an optional spot order error with its display text; the empty default has no error and
 * blank text.
 */
package com.fenrolix.order.presentation.holding.spot.amount

import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO

data class AmountInputErrorContentRO(
    val error: SpotOrderErrorVO?,
    val text: String,
) {
    companion object {
        val empty: AmountInputErrorContentRO = AmountInputErrorContentRO(
            error = null,
            text = "",
        )
    }
}
