/*
 * Holds two slider ranges for leverage: a hard limit and a currently available limit. Empty sets
 * both to 1 through 100.
 */
package com.fenrolix.order.presentation.adjustLeverage

import kotlin.ranges.IntRange

data class LeverageInputSliderRO(
    val rangeHardLimit: IntRange,
    val rangeAvailableLimit: IntRange
) {
    companion object {
        val empty = LeverageInputSliderRO(1..100, 1..100)
    }
}
