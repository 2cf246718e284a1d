/*
 * Maps each kind of incoming view change or domain state to a suspend reducer that turns the
 * current LeaderboardsVO into the next one. A caller looks up the reducer by the class of the
 * change, then passes it the change and the current VO. Each reducer casts the change to the class
 * it is keyed under, so pairing a change with another class's reducer throws ClassCastException.
 * Most reducers copy the current VO and replace a few fields, while the success reducer builds a
 * fresh VO.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import com.fenrolix.android.domain.domain.leaderboard.LeaderboardInitState
import com.fenrolix.android.domain.domain.leaderboard.UpdateRankVisibilitySuccessState
import com.fenrolix.android.domain.domain.leaderboard.WeeklyLeaderboardRequestWaitingState
import com.fenrolix.android.domain.domain.leaderboard.WeeklyLeaderboardSuccessState
import com.fenrolix.android.entities.weeklyLeaderboard.LeaderboardsVO
import kotlin.reflect.KClass

internal object ViewChangeReducers {

    /**
     * Only the selected interval is replaced, and isLoading and the loaded leaderboards are kept.
     */
    private val leagueChanged: suspend (Any, LeaderboardsVO) -> LeaderboardsVO = { change, vo ->
        change as ViewChange.IntervalChanged
        vo.copy(
            tradingLeaderboardsVO = vo.tradingLeaderboardsVO.copy(
                selectedIntervalType = change.intervalType
            )
        )
    }

    /**
     * Takes the interval from the request state rather than the current VO, and turns on the
     * loading flag.
     */
    private val weeklyLeaderboardRequestWaiting: suspend (Any, LeaderboardsVO) -> LeaderboardsVO = { change, vo ->
        change as WeeklyLeaderboardRequestWaitingState
        vo.copy(
            tradingLeaderboardsVO = vo.tradingLeaderboardsVO.copy(
                selectedIntervalType = change.intervalType,
                isLoading = true
            )
        )
    }

    /**
     * Ignores the current VO, so any LeaderboardsVO field not passed here takes its constructor
     * default.
     */
    private val weeklyLeaderboardSuccess: suspend (Any, LeaderboardsVO) -> LeaderboardsVO = { change, _ ->
        change as WeeklyLeaderboardSuccessState
        LeaderboardsVO(
            myLeaderboardVO = change.myLeaderboardVO,
            tradingLeaderboardsVO = change.tradingLeaderboardsVO,
            showMonthlyTabNewBadge = change.showMonthlyTabNewBadge
        )
    }

    /**
     * Updates every ranking without waiting for a response: hideRank true gives isOptIn false on
     * each, and an empty list stays empty.
     */
    private val rankVisibilityChanged: suspend (Any, LeaderboardsVO) -> LeaderboardsVO = { change, vo ->
        change as ViewChange.RankVisibilityChanged
        vo.copy(
            myLeaderboardVO = vo.myLeaderboardVO.copy(
                userRankings = vo.myLeaderboardVO.userRankings.map { userRank ->
                    userRank.copy(isOptIn = !change.hideRank)
                }
            )
        )
    }

    /**
     * Swaps in both leaderboards from the state, while other fields such as showMonthlyTabNewBadge
     * keep their current values.
     */
    private val updateRankVisibilitySuccess: suspend (Any, LeaderboardsVO) -> LeaderboardsVO = { change, vo ->
        change as UpdateRankVisibilitySuccessState
        vo.copy(
            myLeaderboardVO = change.myLeaderboardVO,
            tradingLeaderboardsVO = change.tradingLeaderboardsVO
        )
    }

    /**
     * Resets to the empty VO but keeps the chosen interval and sets loading. The change is unused,
     * so no cast is made.
     */
    private val initState: suspend (Any, LeaderboardsVO) -> LeaderboardsVO = { _, vo ->
        LeaderboardsVO.empty().copy(
            tradingLeaderboardsVO = vo.tradingLeaderboardsVO.copy(
                selectedIntervalType = vo.tradingLeaderboardsVO.selectedIntervalType,
                isLoading = true
            )
        )
    }

    // Reducers keyed by the class of the incoming change or state.
    val changeReducers
        = mapOf<KClass<*>, suspend (change: Any, LeaderboardsVO) -> LeaderboardsVO>(
        ViewChange.IntervalChanged::class to leagueChanged,
        ViewChange.RankVisibilityChanged::class to rankVisibilityChanged,
        WeeklyLeaderboardSuccessState::class to weeklyLeaderboardSuccess,
        WeeklyLeaderboardRequestWaitingState::class to weeklyLeaderboardRequestWaiting,
        UpdateRankVisibilitySuccessState::class to updateRankVisibilitySuccess,
        LeaderboardInitState::class to initState,
    )
}
