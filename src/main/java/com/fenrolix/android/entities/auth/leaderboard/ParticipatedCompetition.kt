/*
 * Records one user's standing in a single trading competition: its figures, the competition's time
 * window and when the standing was last updated, plus a placeholder from empty().
 */
package com.fenrolix.android.entities.auth.leaderboard

import com.fenrolix.android.entities.challenge.TradingCompetitionRankBy
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class ParticipatedCompetition(
    val ranking: Int,
    val rankBy: TradingCompetitionRankBy,
    val pnl: PrexNumber,
    val volume: PrexNumber,
    val competitionUrl: String,
    val competitionTitle: String,
    val competitionStartTime: Instant,
    val competitionEndTime: Instant,
    val isBiggestLoser: Boolean,
    val lastUpdatedTime: Instant,
) {
    companion object {
        /**
         * In the placeholder, ranking is -1, both amounts are zero and all three instants are
         * DISTANT_PAST, so start equals end.
         */
        fun empty(): ParticipatedCompetition {
            return ParticipatedCompetition(
                ranking = -1,
                rankBy = TradingCompetitionRankBy.PNL,
                pnl = PrexNumber.ZERO,
                volume = PrexNumber.ZERO,
                competitionUrl = "",
                competitionTitle = "",
                competitionStartTime = Instant.DISTANT_PAST,
                competitionEndTime = Instant.DISTANT_PAST,
                isBiggestLoser = false,
                lastUpdatedTime = Instant.DISTANT_PAST
            )
        }
    }
}
