/*
 * Carries a finished fetch: the user's own entry, all leaderboards and the monthly-tab badge flag,
 * which the reducer copies into a success state.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardsVO

data class RequestWeeklyLeaderboardsSuccessAction(
    val myLeaderboardVO: TradingLeaderboardVO,
    val leaderboardsVO: TradingLeaderboardsVO,
    val showMonthlyTabNewBadge: Boolean,
) : WeeklyLeaderboardAction()
