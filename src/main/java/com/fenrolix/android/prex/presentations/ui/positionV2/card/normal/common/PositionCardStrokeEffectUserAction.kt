/*
 * Declares callbacks for the start and end of the flip border effect.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common

interface PositionCardStrokeEffectUserAction {
    fun onFlipEffectStarted()
    fun onFlipEffectFinished()
}
