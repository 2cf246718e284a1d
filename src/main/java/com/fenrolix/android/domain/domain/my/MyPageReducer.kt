/*
 * Turns each incoming action into the next MyPageState. An init action resets to
 * TradeConfirmSettingsInitState, and a fetch success builds a TradeConfirmSettingsLoadedState
 * holding both nudge flags. Each save success changes one flag on an already loaded state. Any
 * other action returns the old state unchanged.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class MyPageReducer: Reducer<MyPageState> {
    override fun reduce(
        oldState: MyPageState,
        action: Action
    ): MyPageState {
        // Starting from oldState means every branch that assigns nothing hands back the input
        // state.
        var newState = oldState
        when (action) {
            is MyPageAction -> {
                when (action) {
                    is TradeConfirmSettingsInitAction -> { newState = TradeConfirmSettingsInitState }

                    is RequestTradeConfirmSettingsSuccessAction -> {
                        newState = TradeConfirmSettingsLoadedState(
                            isShowAllPositionCloseConfirmNudge = action.isShowAllPositionCloseConfirmNudge,
                            isShowInstantFlipConfirmNudge = action.isShowInstantFlipConfirmNudge
                        )
                    }

                    is SaveShowCloseAllPositionConfirmNudgeSuccessAction -> {
                        // The var is copied into a local val so the type check below can
                        // smart-cast it. A save success that arrives before loading is dropped.
                        val currentState = newState
                        if (currentState is TradeConfirmSettingsLoadedState) {
                            // Only this flag changes and the other is kept, so loaded(true, true)
                            // with false gives loaded(false, true).
                            newState = currentState.copy(
                                isShowAllPositionCloseConfirmNudge = action.isShowAllPositionCloseConfirmNudge
                            )
                        }
                    }

                    is SaveShowInstantFlipConfirmNudgeSuccessAction -> {
                        val currentState = newState
                        // Mirrors the close-all branch and keeps
                        // isShowAllPositionCloseConfirmNudge as it was.
                        if (currentState is TradeConfirmSettingsLoadedState) {
                            newState = currentState.copy(
                                isShowInstantFlipConfirmNudge = action.isShowInstantFlipConfirmNudge
                            )
                        }
                    }

                    else -> Unit
                }
            }
            else -> { }
        }

        return newState
    }
}
