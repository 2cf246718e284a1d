/*
 * Holds the percentage values for the shortcut row; empty yields no chips.
 */
package com.fenrolix.order.presentation.holding.spot.price

import kotlin.collections.emptyList

data class PriceInputShortcutRO(
    val items: List<Float>
) {
    companion object {
        val empty = PriceInputShortcutRO(emptyList())
    }
}
