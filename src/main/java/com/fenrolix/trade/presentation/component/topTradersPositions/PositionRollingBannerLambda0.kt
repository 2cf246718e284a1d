/*
 * Holds an onClick callback and a changed int as a (Composer, Int) function that forwards them,
 * with composer and flags, to positionRollingBanner.
 */
package com.fenrolix.trade.presentation.component.topTradersPositions

import androidx.compose.runtime.Composer

internal class PositionRollingBannerLambda0(private val onClick: () -> Unit, private val changed: Int) :
    Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        positionRollingBanner(onClick, changed, composer, flags)
    }
}
