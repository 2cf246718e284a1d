/*
 * Action carrying the user's tier and weekly leaderboard rank for a weekly leaderboard click.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO

data class MyPageClickWeeklyLeaderboardAction(
    val userTierVO: UserTierVO,
    val userRankVO: TradingLeaderboardVO.UserRankVO,
): MyPageAction()
