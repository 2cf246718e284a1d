/*
 * Wraps the amount input's error content; its empty default nests AmountInputErrorContentRO.empty.
 */
package com.fenrolix.order.presentation.holding.spot.amount

data class AmountInputErrorRO(
    val contentRO: AmountInputErrorContentRO,
) {
    companion object {
        val empty: AmountInputErrorRO = AmountInputErrorRO(
            contentRO = AmountInputErrorContentRO.empty,
        )
    }
}
