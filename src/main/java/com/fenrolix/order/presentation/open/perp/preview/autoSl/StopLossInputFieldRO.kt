/*
 * Carries the integer range that limits the stop-loss input; both the preview and the empty value
 * use 0..90.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

data class StopLossInputFieldRO(
    val rangeLimit: IntRange
) {
    companion object {
        internal val preview = StopLossInputFieldRO(
            rangeLimit = 0..90
        )

        val empty = StopLossInputFieldRO(
            rangeLimit = 0..90
        )
    }
}
