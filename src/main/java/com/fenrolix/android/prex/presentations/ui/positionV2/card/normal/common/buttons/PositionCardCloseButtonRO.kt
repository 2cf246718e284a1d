/*
 * Render state for a position card's close button; its only input is a trading-paused flag.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons

data class PositionCardCloseButtonRO(
    val isTradingPaused: Boolean
) {
    companion object {
        val empty = PositionCardCloseButtonRO(isTradingPaused = false)
        val preview = PositionCardCloseButtonRO(isTradingPaused = false)
    }
}
