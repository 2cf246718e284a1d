/*
 * State after a rank visibility change succeeds, holding the updated user entry and leaderboards;
 * unlike the fetch success state it has no badge flag.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardsVO

data class UpdateRankVisibilitySuccessState(
    val myLeaderboardVO: TradingLeaderboardVO,
    val tradingLeaderboardsVO: TradingLeaderboardsVO,
) : WeeklyLeaderboardState()
