/*
 * Captures a modifier, the positions, an enabled flag, three callbacks and the changed and
 * defaults ints when it is built. Each time it is invoked with a Composer and flags, it passes all
 * of them in that order, then composer and flags, to positionRollingBannerContent.
 */
package com.fenrolix.trade.presentation.component.topTradersPositions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PositionRollingBannerLambda2(
    private val modifier: Modifier,
    private val positions: List<TopTradersPositionsRO.Position>,
    private val enabled: Boolean,
    private val onItemClick: (TopTradersPositionsRO.Position) -> Unit,
    private val onClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        positionRollingBannerContent(
            modifier,
            positions,
            enabled,
            onItemClick,
            onClick,
            onSecondaryClick,
            changed,
            defaults,
            composer,
            flags,
        )
    }
}
