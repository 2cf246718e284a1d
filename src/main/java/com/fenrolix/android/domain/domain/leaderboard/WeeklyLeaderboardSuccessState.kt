/*
 * Success variant of WeeklyLeaderboardState, holding two leaderboard value objects and a flag that
 * controls the monthly tab's new badge.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardsVO

internal data class WeeklyLeaderboardSuccessState(
    val myLeaderboardVO: TradingLeaderboardVO,
    val tradingLeaderboardsVO: TradingLeaderboardsVO,
    val showMonthlyTabNewBadge: Boolean
) : WeeklyLeaderboardState()
