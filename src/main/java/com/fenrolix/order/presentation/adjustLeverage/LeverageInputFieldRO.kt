/*
 * Holds the integer range for the leverage input field; empty uses 1 through 100.
 */
package com.fenrolix.order.presentation.adjustLeverage

import kotlin.ranges.IntRange

data class LeverageInputFieldRO(
    val range: IntRange,
) {
    companion object {
        val empty = LeverageInputFieldRO(
            range = 1..100
        )
    }
}
