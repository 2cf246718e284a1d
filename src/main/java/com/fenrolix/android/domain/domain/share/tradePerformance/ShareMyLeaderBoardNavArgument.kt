/*
 * Carries what a leaderboard share screen is given when navigated to: the location the share
 * started from, the user's rank entries and the selected interval. Each Rank is a flat copy of a
 * TradingLeaderboardVO.UserRankVO, built field by field through fromUserRankVO, so the argument
 * holds Rank values rather than the entity type. The companion's empty gives a default with no
 * ranks.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class ShareMyLeaderBoardNavArgument(
    val from: ShareTradePerformanceLocation,
    val rankList: List<Rank>,
    val selectedIntervalType: IntervalType,
) : ShareTradePerformanceNavArgument {
    /**
     * One entry per league; its own intervalType is stored per row and is not checked against the
     * outer selectedIntervalType.
     */
    data class Rank(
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
        val lastUpdatedAt: Instant
    ) {
        companion object {
            /**
             * with() lets each bare name resolve against userRankVO, mapping same-named fields one
             * to one; a field added to Rank must also be added here.
             */
            fun fromUserRankVO(userRankVO: TradingLeaderboardVO.UserRankVO) = with(userRankVO) {
                Rank(
                    leagueType = leagueType,
                    rank = rank,
                    lastRank = lastRank,
                    dailyRankChange = dailyRankChange,
                    isOptIn = isOptIn,
                    userProfileId = userProfileId,
                    isProfileOpen = isProfileOpen,
                    username = username,
                    pnl = pnl,
                    intervalType = intervalType,
                    isInfluencer = isInfluencer,
                    periodString = periodString,
                    lastUpdatedAt = lastUpdatedAt
                )
            }
        }
    }

    companion object {
        /**
         * Default with the LeaderBoard location, WEEKLY interval and an empty rankList, so readers
         * of the entries must handle zero ranks.
         */
        val empty = ShareMyLeaderBoardNavArgument(
            from = ShareTradePerformanceLocation.LeaderBoard,
            rankList = emptyList(),
            selectedIntervalType = IntervalType.WEEKLY,
        )
    }
}
