/*
 * Carries the refreshed user entry and leaderboards after a rank visibility change; the reducer
 * copies them into the matching success state, where leaderboardsVO becomes tradingLeaderboardsVO.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardsVO

data class UpdateRankVisibilitySuccessAction(
    val myLeaderboardVO: TradingLeaderboardVO,
    val leaderboardsVO: TradingLeaderboardsVO,
) : WeeklyLeaderboardAction()
