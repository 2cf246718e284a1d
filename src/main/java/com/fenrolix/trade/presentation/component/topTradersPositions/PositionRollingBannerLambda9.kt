/*
 * Captures a modifier, one Position, its card shape and the changed and defaults ints. On every
 * invocation it forwards them, followed by the composer and flags, to positionRollingBannerCard.
 */
package com.fenrolix.trade.presentation.component.topTradersPositions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PositionRollingBannerLambda9(private val modifier: Modifier, private val position: TopTradersPositionsRO.Position, private val shape: RoundedCornerShape, private val changed: Int, private val defaults: Int) :
    Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        positionRollingBannerCard(modifier, position, shape, changed, defaults, composer, flags)
    }
}
