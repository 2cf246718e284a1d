/*
 * Turns up, down and unchanged counts into the shares a market trend bar renders.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.runtime.Stable

@Stable
data class MarketTrendRO(
    val updateInterval: String,
    val upCount: Int,
    val downCount: Int,
    val zeroCount: Int,
    val showPlaceholder: Boolean,
    val isDummy: Boolean,
) {
    /**
     * The sum is clamped to at least 1, so all counts at 0 give every ratio 0, while 3 up, 1 down
     * and 0 unchanged give upRatio 0.75.
     */
    val total = (upCount + downCount + zeroCount).coerceAtLeast(1).toFloat()
    val upRatio = if (total == 0f) 0f else upCount / total
    val downRatio = if (total == 0f) 0f else downCount / total
    val zeroRatio = if (total == 0f) 0f else zeroCount / total

    companion object {
        val empty = MarketTrendRO(
            updateInterval = "",
            upCount = 0,
            downCount = 0,
            zeroCount = 0,
            showPlaceholder = true,
            isDummy = false,
        )
    }
}
