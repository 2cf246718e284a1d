/*
 * Captures a modifier, the positions, an enabled flag, an item-click callback and the changed and
 * defaults ints. On each invocation it forwards them in that order, with the composer and flags,
 * to positionRollingBannerPager.
 */
package com.fenrolix.trade.presentation.component.topTradersPositions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PositionRollingBannerLambda8(
    private val modifier: Modifier,
    private val positions: List<TopTradersPositionsRO.Position>,
    private val enabled: Boolean,
    private val onItemClick: (TopTradersPositionsRO.Position) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        positionRollingBannerPager(
            modifier,
            positions,
            enabled,
            onItemClick,
            changed,
            defaults,
            composer,
            flags,
        )
    }
}
