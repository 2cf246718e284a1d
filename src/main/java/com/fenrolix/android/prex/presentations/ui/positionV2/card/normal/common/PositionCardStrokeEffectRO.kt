/*
 * Carries one flag that turns on a position card's flip border effect, and both the default and
 * sample instances leave it off.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common

data class PositionCardStrokeEffectRO(
    val displayFlipEffect: Boolean
) {
    companion object {
        val empty: PositionCardStrokeEffectRO = PositionCardStrokeEffectRO(false)

        val preview: PositionCardStrokeEffectRO = PositionCardStrokeEffectRO(false)

    }
}
