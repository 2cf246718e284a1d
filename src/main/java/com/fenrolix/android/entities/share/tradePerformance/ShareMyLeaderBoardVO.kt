/*
 * Carries what is needed to share a user's leaderboard standing: where sharing started, the chosen
 * interval, one Rank per entry, the earn APR and referral details.
 */
package com.fenrolix.android.entities.share.tradePerformance

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class ShareMyLeaderBoardVO(
    val from: ShareTradePerformanceLocation,
    val selectedIntervalType: IntervalType,
    val rankList: List<Rank>,
    val earnApr: PrexNumber,
    val referralCode: String,
    val referralShareUrl: String
) {

    /**
     * Each Rank keeps its own intervalType, separate from selectedIntervalType.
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
    )

    companion object {
        /**
         * Built once on first access and then reused; it has no ranks, zero APR, blank referral
         * fields and the weekly leaderboard as its origin.
         */
        val empty by lazy {
            ShareMyLeaderBoardVO(
                from = ShareTradePerformanceLocation.LeaderBoard,
                selectedIntervalType = IntervalType.WEEKLY,
                rankList = emptyList(),
                earnApr = PrexNumber.ZERO,
                referralCode = "",
                referralShareUrl = ""
            )
        }
    }
}
