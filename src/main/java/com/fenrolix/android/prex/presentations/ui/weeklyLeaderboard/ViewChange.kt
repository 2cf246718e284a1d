/*
 * Holds the event types for leaderboard view changes: a new interval type, or a rank-hiding flag.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType

object ViewChange {
    data class IntervalChanged(val intervalType: IntervalType)
    data class RankVisibilityChanged(val hideRank: Boolean)
}
