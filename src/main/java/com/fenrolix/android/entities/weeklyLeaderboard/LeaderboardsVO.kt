package com.fenrolix.android.entities.weeklyLeaderboard

/**
 * Class that contains the user's own leaderboard entry, the trading leaderboards and the monthly tab badge flag
**/
data class LeaderboardsVO(
    val myLeaderboardVO: TradingLeaderboardVO,
    val tradingLeaderboardsVO: TradingLeaderboardsVO,
    val showMonthlyTabNewBadge: Boolean,
) {
    companion object {
        /**
         * Builds a placeholder with the empty user entry, empty leaderboards and the monthly tab
         * badge hidden.
         */
        fun empty(): LeaderboardsVO = LeaderboardsVO(
            myLeaderboardVO = TradingLeaderboardVO.empty,
            tradingLeaderboardsVO = TradingLeaderboardsVO.empty(),
            showMonthlyTabNewBadge = false,
        )
    }
}
