/*
 * Maps change classes to suspend reducers that fold a domain change into the landing VO. The only
 * entry handles ProfitBoostLandingLoadedState.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing

import com.fenrolix.android.domain.domain.profitBoostLanding.ProfitBoostLandingLoadedState
import com.fenrolix.android.entities.profitBoost.ProfitBoostLandingVO

import kotlin.reflect.KClass

data object ProfitBoostLandingChangeReducers {

    /**
     * The unchecked cast throws if this is called with anything other than a
     * ProfitBoostLandingLoadedState. Setting isDataFetched to true is what takes the RO out of
     * placeholder mode.
     */
    private val reduceProfitBoostLandingLoadedState: suspend (Any, ProfitBoostLandingVO) -> ProfitBoostLandingVO = { changedState, state ->
        val newState = changedState as ProfitBoostLandingLoadedState
        state.copy(isDataFetched = true, duration = newState.duration, availableSymbols = newState.availableSymbols)
    }

    /**
     * Keyed by KClass, so a reducer is found only when the change's exact class is a key here.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, ProfitBoostLandingVO) -> ProfitBoostLandingVO> = mapOf(
        ProfitBoostLandingLoadedState::class to reduceProfitBoostLandingLoadedState
    )
}
