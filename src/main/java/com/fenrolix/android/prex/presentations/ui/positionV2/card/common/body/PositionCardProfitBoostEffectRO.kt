/*
 * Holds whether a position card's profit-boost effect is activated, with an off default and an on
 * preview sample.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

data class PositionCardProfitBoostEffectRO(
    val isActivated: Boolean,
) {
    companion object {
        val empty = PositionCardProfitBoostEffectRO(
            isActivated = false,
        )

        val preview = PositionCardProfitBoostEffectRO(
            isActivated = true,
        )
    }
}
