/*
 * Auth action wrapping one TradingLeaderboardVO as its only payload, with value equality from the
 * data class.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO

data class RequestWeeklyLeaderBoardSuccessAction(
    val weeklyLeaderboard: TradingLeaderboardVO,
) : AuthAction()
