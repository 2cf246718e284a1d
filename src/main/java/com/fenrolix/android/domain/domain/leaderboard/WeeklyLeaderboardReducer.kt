/*
 * Maps each leaderboard action to a new state object, and no branch reads the previous state, so
 * the latest action alone decides the result. Request and visibility actions produce waiting
 * states, their success actions produce success states carrying the payload, and reset returns the
 * initial object.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class WeeklyLeaderboardReducer : Reducer<WeeklyLeaderboardState> {
    override fun reduce(state: WeeklyLeaderboardState, action: Action): WeeklyLeaderboardState {
        // Foreign actions return the current state unchanged, so this reducer can sit in a store
        // that also handles other actions.
        if (action !is WeeklyLeaderboardAction) return state
        when (action) {
            is RequestWeeklyLeaderboardsAction -> {
                return WeeklyLeaderboardRequestWaitingState(
                    intervalType = action.intervalType
                )
            }
            // Matched by equality rather than is, since the reset action is a single object.
            ResetLeaderboardStateAction -> {
                return LeaderboardInitState
            }
            is RequestWeeklyLeaderboardsSuccessAction -> {
                return WeeklyLeaderboardSuccessState(
                    myLeaderboardVO = action.myLeaderboardVO,
                    tradingLeaderboardsVO = action.leaderboardsVO,
                    showMonthlyTabNewBadge = action.showMonthlyTabNewBadge,
                )
            }
            is UpdateRankVisibilityAction -> {
                return UpdateRankVisibilityWaitingState(
                    hideRank = action.hideRank,
                )
            }
            is UpdateRankVisibilitySuccessAction -> {
                return UpdateRankVisibilitySuccessState(
                    myLeaderboardVO = action.myLeaderboardVO,
                    tradingLeaderboardsVO = action.leaderboardsVO,
                )
            }
        }
    }
}
