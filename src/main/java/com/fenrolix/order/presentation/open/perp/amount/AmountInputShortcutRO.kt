/*
 * Immutable state for the amount shortcut row: the offered values, the selected one or null, and a
 * zero-available-amount flag; empty holds none of them.
 */
package com.fenrolix.order.presentation.open.perp.amount

data class AmountInputShortcutRO(
    val items: List<Float>,
    val selected: Float?,
    val isAvailableAmountZero: Boolean,
) {
    companion object {
        val empty = AmountInputShortcutRO(
            items = emptyList(),
            selected = null,
            isAvailableAmountZero = false,
        )
    }
}
