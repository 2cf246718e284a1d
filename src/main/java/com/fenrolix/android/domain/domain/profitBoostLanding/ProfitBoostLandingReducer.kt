/*
 * Maps landing actions to states: init resets, success replaces the whole state with its payload
 * whatever came before, and every other action, including non-landing ones, returns the state
 * unchanged.
 */
package com.fenrolix.android.domain.domain.profitBoostLanding

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class ProfitBoostLandingReducer : Reducer<ProfitBoostLandingState> {
  override fun reduce(state: ProfitBoostLandingState, action: Action): ProfitBoostLandingState {
    return if (action is ProfitBoostLandingAction) {
      when (action) {
        ProfitBoostLandingInitAction -> ProfitBoostLandingInitState
        is RequestProfitBoostLandingInfoSuccessAction -> ProfitBoostLandingLoadedState(action.duration, action.availableSymbols)
        else -> state
      }
    } else {
      state
    }
  }
}
