/*
 * Requests leaderboards for one interval, and the reducer turns it into a waiting state that keeps
 * that interval.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType

data class RequestWeeklyLeaderboardsAction(
    val intervalType: IntervalType,
) : WeeklyLeaderboardAction()
