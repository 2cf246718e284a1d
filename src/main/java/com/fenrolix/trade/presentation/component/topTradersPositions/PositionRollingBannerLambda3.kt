/*
 * Captures a modifier, a PositionSide and the changed and defaults ints. On each invocation it
 * forwards them, with the composer and flags, to positionRollingBannerSide.
 */
package com.fenrolix.trade.presentation.component.topTradersPositions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.PositionSide

internal class PositionRollingBannerLambda3(private val modifier: Modifier, private val side: PositionSide, private val changed: Int, private val defaults: Int) :
    Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        positionRollingBannerSide(modifier, side, changed, defaults, composer, flags)
    }
}
