/*
 * Holds the integer range a stop-loss percent slider may take, and both presets use 0 to 90.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

data class StopLossPercentSliderRO(
    val rangeLimit: IntRange,
    ) {
    companion object {
        val empty = StopLossPercentSliderRO(
            rangeLimit = 0..90
        )

        internal val preview = StopLossPercentSliderRO(
            rangeLimit = 0..90
        )
    }
}
