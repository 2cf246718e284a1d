/*
 * Turns the user's ranking entries from a competitions response into a LeaderBoardVO: each
 * MyRanking becomes one ParticipatedCompetition in the same order, with missing or unmatched
 * values replaced by fixed defaults instead of failing.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO
import com.fenrolix.android.entities.auth.leaderboard.ParticipatedCompetition
import com.fenrolix.android.entities.challenge.TradingCompetitionRankBy
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

import kotlinx.datetime.Instant

data class TradingCompetitionsRankingDto(
    val myRankings: List<MyRanking>,
) {
    fun toLeaderBoardVO(): LeaderBoardVO {
        // Defaults per entry: a null rank becomes -1; rankBy is matched to an enum entry name
        // ignoring case (so "pnl" would match PNL), or else becomes UNKNOWN; pnl and volume get
        // PrexNumber.ZERO as the fallback; a null lastUpdatedTime becomes Instant.DISTANT_PAST;
        // start and end times are non-null and are converted directly.
        val competitions = myRankings.map {
            ParticipatedCompetition(
                ranking = it.rank?.toInt() ?: -1,
                rankBy = TradingCompetitionRankBy.entries.find { n: TradingCompetitionRankBy -> n.name.equals(
                    it.rankBy,
                    ignoreCase = true
                ) } ?: TradingCompetitionRankBy.UNKNOWN,
                pnl = it.pnl.toPrexNumber(PrexNumber.ZERO),
                volume = it.volume.toPrexNumber(PrexNumber.ZERO),
                competitionUrl = it.competitionUrl,
                competitionTitle = it.competitionTitle,
                competitionStartTime = it.competitionStartTime.toInstantFromNano(),
                competitionEndTime = it.competitionEndTime.toInstantFromNano(),
                isBiggestLoser = it.isBiggestLoser,
                lastUpdatedTime = it.lastUpdatedTime?.toInstantFromNano()?: Instant.DISTANT_PAST,
            )
        }
        // The refresh interval is a constant 10 minutes and is not read from the response.
        return LeaderBoardVO(
            participatedCompetitions = competitions,
            updateIntervalInMin = 10
        )
    }

    data class MyRanking(
        val rank: Int?,
        val rankBy: String,
        val rankingStatus: String,
        val userId: Long,
        val nickName: String,
        val pnl: String,
        val volume: String,
        val competitionUrl: String,
        val competitionTitle: String,
        val competitionStartTime: String,
        val competitionEndTime: String,
        val lastUpdatedTime: String?,
        val isBiggestLoser: Boolean,
    )

}
