/*
 * Builds a CardUserAction for one competition by delegating store access to the receiving
 * StoreProvider and fixing vo to the given object.
 */
@file:JvmName("CardUserActionKt")

package com.fenrolix.challenge.presentation.tradingCompetition.card

import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState

internal fun StoreProvider<AppState>.cardUserAction(vo: TradingCompetitionVO): CardUserAction {
    return object : CardUserAction, StoreProvider<AppState> by this {
        override val vo: TradingCompetitionVO = vo
    }
}
