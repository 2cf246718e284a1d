/*
 * Wraps a title and index as a function that, given a Composer and Int, renders
 * FlashPositionAirdropCardTitle with them.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.runtime.Composer

class FlashPositionAirdropCardLambda0(
    val title: String,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        FlashPositionAirdropCardTitle(
            title,
            index,
            p1,
            p2,
        )
    }
}
