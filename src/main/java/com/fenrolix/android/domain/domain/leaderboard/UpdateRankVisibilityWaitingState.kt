/*
 * State while a rank visibility change is pending, holding the requested hideRank value.
 */
package com.fenrolix.android.domain.domain.leaderboard

data class UpdateRankVisibilityWaitingState(
    val hideRank: Boolean,
) : WeeklyLeaderboardState()
