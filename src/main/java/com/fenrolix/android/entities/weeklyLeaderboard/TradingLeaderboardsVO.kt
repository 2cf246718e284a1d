/*
 * Bundles leaderboard rankings with update and competition-end times, last rank, selected interval
 * and a loading flag.
 */
package com.fenrolix.android.entities.weeklyLeaderboard

import kotlinx.datetime.Instant

data class TradingLeaderboardsVO(
    val lastUpdatedAt: Instant,
    val competitionEndAt: Instant,
    val lastRank: Int,
    val rankings: TradingLeaderboardVO,
    val selectedIntervalType: IntervalType,
    val isLoading: Boolean = false
) {

    companion object {
        /**
         * Builds a new blank state on each call, selecting WEEKLY with the empty leaderboard, so
         * get returns null for every interval.
         */
        fun empty() = TradingLeaderboardsVO(
            Instant.DISTANT_PAST,
            Instant.DISTANT_PAST,
            0,
            TradingLeaderboardVO.empty,
            IntervalType.WEEKLY,
            false
        )
    }

}
