/*
 * Holds the full airdrop model, five click handlers and a changed value, and forwards them, along
 * with the call-time Composer and Int, to FlashPositionAirdropCardContent.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.runtime.Composer

class FlashPositionAirdropCardLambda5(
    val ro: FlashPositionAirdropRO,
    val onClick0: () -> Unit,
    val onClick1: () -> Unit,
    val onClick2: () -> Unit,
    val onClick3: () -> Unit,
    val onClick4: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The handlers go through in the same positional order they were captured, so onClick0 to
        // onClick4 must line up with the callee's parameters.
        FlashPositionAirdropCardContent(
            ro,
            onClick0,
            onClick1,
            onClick2,
            onClick3,
            onClick4,
            changed,
            p1,
            p2,
        )
    }
}
