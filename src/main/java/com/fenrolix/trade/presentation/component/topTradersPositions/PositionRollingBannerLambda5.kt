/*
 * Keeps only a changed int and forwards it, together with the composer and flags, to
 * positionRollingBannerSpacer when invoked.
 */
package com.fenrolix.trade.presentation.component.topTradersPositions

import androidx.compose.runtime.Composer

internal class PositionRollingBannerLambda5(private val changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        positionRollingBannerSpacer(changed, composer, flags)
    }
}
