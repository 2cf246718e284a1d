/*
 * Captures the open-state model and three click handlers so that a later call with a Composer and
 * Int renders FlashPositionAirdropOpenStatusCardContent.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.runtime.Composer

class FlashPositionAirdropCardLambda6(
    val open: FlashPositionAirdropRO.Open,
    val onClick0: () -> Unit,
    val onClick1: () -> Unit,
    val onClick2: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Order matters: the captured changed comes before the Composer and call-time Int,
        // matching the callee's positional parameters.
        FlashPositionAirdropOpenStatusCardContent(
            open,
            onClick0,
            onClick1,
            onClick2,
            changed,
            p1,
            p2,
        )
    }
}
