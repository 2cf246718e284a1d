/*
 * Guide text for the amount field; isEmpty follows from a blank message.
 */
package com.fenrolix.order.presentation.holding.spot.amount

interface AmountInputGuideRO {
    val message: String

    val isEmpty: Boolean
        get() = message.isEmpty()

    companion object {
        val empty = QtyAmountInputGuideRO("")
    }
}
