/*
 * Holds the percent values for the shortcut row; empty holds none.
 */
package com.fenrolix.order.presentation.open.perp.price

data class PriceInputShortcutRO(
    val items: List<Float>,
) {
    companion object {
        val empty = PriceInputShortcutRO(emptyList())
    }
}
