/*
 * Turns a LeaderboardsVO into LeaderboardsRO, the model the weekly leaderboard screen reads.
 * from() takes every field from that one VO, mostly through extension from() functions declared in
 * the companion of MyLeaderboardRO and its nested companions. empty() gives an instance with
 * nothing filled in.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import com.fenrolix.android.entities.common.utils.removeComma
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeaderboardsVO
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.kotlinUtils.datetime.formatAsDisplayEventDate

data class LeaderboardsRO(
  val lastUpdatedAt: String,
  val myLeaderboardMap: Map<IntervalType, MyLeaderboardRO>,
  val myLeaderboard: MyLeaderboardRO.Companion.WeeklyLeaderboardRO,
  val weeklyLeaderboards: MyLeaderboardRO.Companion.WeeklyLeaderboardsRO,
  val showMonthlyTabNewBadge: Boolean,
) {
  companion object {

    /**
     * showRank is passed to each ranking as isVip. Rankings outside LeagueType.NORMAL are dropped,
     * and associate keeps the later of two rankings that share an interval type. The profile id
     * for the weekly list is taken from the first ranking before that filter, or is an empty
     * string when there are no rankings.
     */
    fun from(leaderboardsVO: LeaderboardsVO, showRank: Boolean) =
      LeaderboardsRO(
        myLeaderboardMap = leaderboardsVO.myLeaderboardVO
          .userRankings
          .filter { it.leagueType == LeagueType.NORMAL }
          .associate { vo ->
            vo.intervalType to with(MyLeaderboardRO) { vo.from(
              isVip = showRank,
              leagueType = vo.leagueType,
              endTime = leaderboardsVO.tradingLeaderboardsVO.competitionEndAt,
              leaderboards = leaderboardsVO.tradingLeaderboardsVO
            ) }
          },
        lastUpdatedAt = leaderboardsVO.tradingLeaderboardsVO.lastUpdatedAt.formatAsDisplayEventDate()
          .removeComma(),
        myLeaderboard = with(MyLeaderboardRO.Companion.WeeklyLeaderboardRO) { leaderboardsVO.myLeaderboardVO.from() },
        weeklyLeaderboards = with(MyLeaderboardRO.Companion.WeeklyLeaderboardsRO) { leaderboardsVO.tradingLeaderboardsVO.from(
          myProfileId = leaderboardsVO.myLeaderboardVO.userRankings.firstOrNull()?.userProfileId
            ?: ""
        ) },
        showMonthlyTabNewBadge = leaderboardsVO.showMonthlyTabNewBadge
      )

    /**
     * Blank counterpart of from(), with empty text and map, empty nested models and the monthly
     * badge turned off.
     */
    fun empty() = LeaderboardsRO(
      lastUpdatedAt = "",
      myLeaderboardMap = emptyMap(),
      myLeaderboard = MyLeaderboardRO.Companion.WeeklyLeaderboardRO.empty(),
      weeklyLeaderboards = MyLeaderboardRO.Companion.WeeklyLeaderboardsRO.empty(),
      showMonthlyTabNewBadge = false
    )
  }
}
