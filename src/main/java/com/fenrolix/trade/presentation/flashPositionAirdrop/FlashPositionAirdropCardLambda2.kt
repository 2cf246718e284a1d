/*
 * Holds a joined-state model and four click handlers so that a later call with a Composer and Int
 * can render FlashPositionAirdropJoinedStatusCardContent.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.runtime.Composer

class FlashPositionAirdropCardLambda2(
    val joined: FlashPositionAirdropRO.Joined,
    val onClick0: () -> Unit,
    val onClick1: () -> Unit,
    val onClick2: () -> Unit,
    val onClick3: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Forwards the captured values in the callee's parameter order, with the captured changed
        // before the call-time Composer and Int, so any field reordering must match the callee.
        FlashPositionAirdropJoinedStatusCardContent(
            joined,
            onClick0,
            onClick1,
            onClick2,
            onClick3,
            changed,
            p1,
            p2,
        )
    }
}
