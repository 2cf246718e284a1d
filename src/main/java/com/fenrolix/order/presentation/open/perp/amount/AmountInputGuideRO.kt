/*
 * Read-only guidance text for the amount field; an empty message counts as nothing to show.
 */
package com.fenrolix.order.presentation.open.perp.amount

interface AmountInputGuideRO {
    val message: String
    val isEmpty: Boolean
        get() = message.isEmpty()
    companion object {
        val empty = QtyAmountInputGuideRO("")
    }
}
