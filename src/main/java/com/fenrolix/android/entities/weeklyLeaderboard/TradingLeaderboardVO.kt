/*
 * Models a trading leaderboard as a list of per-interval user rank entries, looked up by interval
 * type, with empty sentinels for the list and for one entry; an entry counts as empty by value
 * equality with its sentinel.
 */
package com.fenrolix.android.entities.weeklyLeaderboard

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class TradingLeaderboardVO(
    val userRankings: List<UserRankVO>
) {
    /**
     * Returns the first entry with a matching interval type, so later duplicates are never
     * returned; null when nothing matches, as with the empty leaderboard.
     */
    operator fun get(intervalType: IntervalType): UserRankVO? {
        return userRankings.firstOrNull { it.intervalType == intervalType }
    }

    data class UserRankVO(
        val leagueType: LeagueType,
        val rank: Int,
        val lastRank: Int,
        val dailyRankChange: Int,
        val isOptIn: Boolean,
        val userProfileId: String,
        val isProfileOpen: Boolean,
        val username: String,
        val pnl: PrexNumber,
        val intervalType: IntervalType,
        val isInfluencer: Boolean,
        val periodString: String,
        val lastUpdatedAt: Instant,
    ) {

        /**
         * Data class equality compares every field, so any entry built with exactly the sentinel's
         * values counts as empty, not only the sentinel instance.
         */
        fun isEmpty(): Boolean {
            return this == empty
        }

        fun isMasterLeague(): Boolean {
            return leagueType == LeagueType.MASTER
        }

        companion object {
            val empty = UserRankVO(
                LeagueType.NONE,
                0,
                0,
                0,
                false,
                "",
                false,
                "",
                PrexNumber.ZERO,
                IntervalType.NONE,
                false,
                "",
                Instant.DISTANT_PAST
            )
        }
    }

    companion object {
        val empty = TradingLeaderboardVO(emptyList())
    }
}
