/*
 * Binds one event currency and its callback so that a call with a Composer and Int renders
 * EventCurrencyAchievement for that currency.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.runtime.Composer

class FlashPositionAirdropCardLambda7(
    val currency: FlashPositionAirdropRO.Joined.EventCurrency,
    val function: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        EventCurrencyAchievement(
            currency,
            function,
            changed,
            p1,
            p2,
        )
    }
}
