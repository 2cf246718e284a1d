/*
 * Shortcut amount values, the selected value if any, and a zero-available-balance flag.
 */
package com.fenrolix.order.presentation.holding.spot.amount

data class AmountInputShortcutRO(
    val items: List<Float>,
    val selected: Float?,
    val isAvailableAmountZero: Boolean,
) {
    companion object {
        val empty = AmountInputShortcutRO(emptyList(), null, false)
    }
}
