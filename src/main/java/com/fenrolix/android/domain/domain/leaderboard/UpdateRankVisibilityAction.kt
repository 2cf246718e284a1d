/*
 * Asks to hide or show the user's rank for one interval, though the reducer keeps only hideRank.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType

data class UpdateRankVisibilityAction(
    val intervalType: IntervalType,
    val hideRank: Boolean,
) : WeeklyLeaderboardAction()
