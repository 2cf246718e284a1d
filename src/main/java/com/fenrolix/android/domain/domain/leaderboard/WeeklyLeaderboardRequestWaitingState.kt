/*
 * Waiting state after a leaderboard request, recording which interval was asked for.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType

data class WeeklyLeaderboardRequestWaitingState(
    val intervalType: IntervalType,
) : WeeklyLeaderboardState()
