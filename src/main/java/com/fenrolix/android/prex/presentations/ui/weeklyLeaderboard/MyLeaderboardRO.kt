/*
 * Maps leaderboard value objects into render objects for the screen: the signed-in user's own
 * standing, a full leaderboard and its individual rows. Each companion holds extension functions
 * that copy fields from the VO, format the rank and PnL text and work out the PnL status.
 * MyLeaderboardRO also computes whether the rank is shown, the days left and which action to
 * offer, by checking whether the user's profile id appears in the fetched rankings.
 * WeeklyLeaderboardsRO wraps a WeeklyLeaderboardRO, which wraps a list of UserRankRO, and each of
 * these has an empty form for the initial state.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.ext.toRankingText
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.toDisplayPnl

import kotlinx.datetime.Instant

data class MyLeaderboardRO(
    val isVip: Boolean,
    val username: String,
    val rank: Int,
    val displayRank: String,
    val isOptIn: Boolean,
    val showRank: Boolean,
    val pnl: PrexNumber,
    val displayPnl: String,
    val pnlStatus: PnlStatus,
    val rankChange: Int,
    val action: MyLeaderboardAction,
    val dayLeft: Int
) {
    companion object {
        /**
         * Inside this function the bare name leagueType means the parameter, because a parameter
         * takes priority over the receiver's member. So showRank checks the receiver's own league,
         * while the action check uses the league the caller passes in. showRank is true only when
         * the user is opted in and is either in NORMAL, or in MASTER as a VIP. dayLeft uses
         * integer division, so 36 hours left gives 1 and an end time already passed gives 0 or
         * less.
         */
        fun TradingLeaderboardVO.UserRankVO.from(
            isVip: Boolean,
            leagueType: LeagueType,
            endTime: Instant,
            leaderboards: TradingLeaderboardsVO
        ) = MyLeaderboardRO(
            isVip = isVip,
            username = username,
            rank = rank,
            displayRank = rank.toRankingText(
                maxCount = lastRank
            ),
            isOptIn = isOptIn,
            showRank = isOptIn && (this.leagueType == LeagueType.MASTER && isVip || this.leagueType == LeagueType.NORMAL),
            pnl = pnl,
            displayPnl = pnl.toDisplayPnl(),
            pnlStatus = pnl.pnlStatus(),
            rankChange = dailyRankChange,
            // Whole days remaining until the end time
            dayLeft = ((endTime.toEpochMilliseconds() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)).toInt(),
            action = if (isOptIn) {
                // A non-VIP in MASTER gets VIP_ONLY before any rank checks are made.
                if (leagueType == LeagueType.MASTER && !isVip) {
                    MyLeaderboardAction.VIP_ONLY
                } else if (rank <= lastRank && !leaderboards.rankings.userRankings.any { it.userProfileId == userProfileId } && rank != 0) {
                    // A nonzero rank within lastRank whose profile id is not yet among the loaded
                    // rows means the list has not caught up with the user. For example, rank 5
                    // with lastRank 100 and no matching row gives UPDATING, and rank 0 falls
                    // through to TRADE_NOW.
                    MyLeaderboardAction.UPDATING
                } else {
                    MyLeaderboardAction.TRADE_NOW
                }
            } else {
                // An opted-out user who still appears in the rankings gets RANK_HIDDEN, and one
                // who does not appear gets OPT_BACK_IN.
                if (leaderboards.rankings.userRankings.any { it.userProfileId == userProfileId }) {
                    MyLeaderboardAction.RANK_HIDDEN
                } else {
                    MyLeaderboardAction.OPT_BACK_IN
                }
            }
        )

        data class WeeklyLeaderboardsRO(
            val lastRank: Int,
            val rankings: WeeklyLeaderboardRO,
            val isLoading: Boolean,
            val selectedIntervalType: IntervalType
        ) : BasePlaceHolderRO {
            // The placeholder is shown exactly while the data is loading.
            override val showPlaceHolder: Boolean
                get() = isLoading

            companion object {
                /**
                 * myProfileId is passed down to each row so that the row can set isMine.
                 */
                fun TradingLeaderboardsVO.from(myProfileId: String) = WeeklyLeaderboardsRO(
                    lastRank,
                    with(WeeklyLeaderboardRO) { rankings.from(myProfileId) },
                    isLoading,
                    selectedIntervalType
                )

                /**
                 * isLoading is false here, so the empty state shows no placeholder.
                 */
                fun empty() = WeeklyLeaderboardsRO(
                    0,
                    WeeklyLeaderboardRO.empty(),
                    false,
                    IntervalType.NONE
                )
            }
        }

        data class WeeklyLeaderboardRO(
            val userRankings: List<UserRankRO>
        ) {
            companion object {
                fun TradingLeaderboardVO.from(myProfileId: String = "") = WeeklyLeaderboardRO(
                    userRankings = userRankings.map { with(UserRankRO) { it.from(myProfileId) } }
                )

                fun empty() = WeeklyLeaderboardRO(
                    userRankings = emptyList()
                )
            }

            /**
             * Returns the first row whose interval matches, or null when none does.
             */
            fun get(intervalType: IntervalType) = userRankings.find { it.intervalType == intervalType }

            data class UserRankRO(
                val leagueType: LeagueType,
                val isMine: Boolean,
                val rank: Int,
                val lastRank: Int,
                val dailyRankChange: Int,
                val isOptIn: Boolean,
                val userProfileId: String,
                val username: String,
                val pnl: PrexNumber,
                val displayPnl: String,
                val pnlStatus: PnlStatus,
                val isProfileOpen: Boolean,
                val intervalType: IntervalType,
                val isInfluencer: Boolean
            ) {
                companion object {
                    /**
                     * Sentinel row used for the empty state. isEmpty compares against it field by
                     * field.
                     */
                    val empty =
                        UserRankRO(
                            leagueType = LeagueType.NONE,
                            isMine = false,
                            rank = 0,
                            lastRank = 0,
                            dailyRankChange = 0,
                            isOptIn = false,
                            userProfileId = "",
                            username = "",
                            pnl = PrexNumber.ZERO,
                            displayPnl = "",
                            pnlStatus = PnlStatus.ZERO,
                            isProfileOpen = false,
                            IntervalType.NONE,
                            isInfluencer = false
                        )

                    fun TradingLeaderboardVO.UserRankVO.from(myProfileId: String) = UserRankRO(
                        leagueType = this.leagueType,
                        isMine = userProfileId == myProfileId,
                        rank = rank,
                        lastRank = lastRank,
                        dailyRankChange = dailyRankChange,
                        isOptIn = isOptIn,
                        userProfileId = userProfileId,
                        username = username,
                        pnl = pnl,
                        displayPnl = pnl.toDisplayPnl(),
                        pnlStatus = pnl.pnlStatus(),
                        isProfileOpen = isProfileOpen,
                        intervalType,
                        isInfluencer = isInfluencer
                    )
                }

                /**
                 * This uses data-class equality, so any row whose every field matches the sentinel
                 * counts as empty, not only this one instance.
                 */
                fun isEmpty() = this == empty

                /**
                 * Reads the row's own league. It ignores VIP status, unlike showRank.
                 */
                fun isMasterLeague() = leagueType == LeagueType.MASTER
            }
        }
    }
}
