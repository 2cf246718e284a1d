/*
 * Holds the reduce-only row's visibility and flag; empty hides the row with reduce-only off.
 */
package com.fenrolix.order.presentation.open.perp.reduceOnly

data class ReduceOnlyToggleRO(
    val visible: Boolean,
    val reduceOnly: Boolean,
) {
    companion object {
        val empty = ReduceOnlyToggleRO(
            visible = false,
            reduceOnly = false,
        )
    }
}
