/*
 * Labels for position state in analytics; a leaderboard value sits beside open and closed.
 */
package com.fenrolix.analytics

object AnalyticsEventPositionStatus {
    const val OPEN = "open"
    const val CLOSED = "closed"
    const val HOLDING = "holding"
    const val PARTIALLY_CLOSED = "partially_closed"
    const val LEADERBOARD = "leaderboard"
}
