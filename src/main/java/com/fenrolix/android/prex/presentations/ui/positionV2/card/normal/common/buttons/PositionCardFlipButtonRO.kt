/*
 * Render state for a position card's flip button: display side, combo count and a trading-paused
 * flag.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons

import com.fenrolix.core.ext.PositionDisplaySide

data class PositionCardFlipButtonRO(
    val side: PositionDisplaySide,
    val combo: Int,
    val isTradingPaused: Boolean
) {
    companion object {
        /**
         * Neutral default: side None, combo zero, trading not paused.
         */
        val empty = PositionCardFlipButtonRO(
            side = PositionDisplaySide.None,
            combo = 0,
            isTradingPaused = false
        )

        /**
         * Sample for previews: Long side with a combo of 3.
         */
        val preview = PositionCardFlipButtonRO(
            side = PositionDisplaySide.Long,
            combo = 3,
            isTradingPaused = false
        )
    }

}
