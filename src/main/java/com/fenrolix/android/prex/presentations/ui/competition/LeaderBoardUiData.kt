/*
 * Turns a LeaderBoardVO into display-ready data, one ParticipatedCompetitionInfo per competition,
 * with the ranking, PnL and volume already formatted as text. fromVO does all the formatting once
 * when the object is built. isShow is recomputed from the list and the regulation type on each
 * read. empty() gives a placeholder that is never shown.
 */
package com.fenrolix.android.prex.presentations.ui.competition

import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO
import com.fenrolix.android.entities.challenge.TradingCompetitionRankBy
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.common.utils.toVolumeString
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign
import com.fenrolix.core.utils.getOrdinal

data class LeaderBoardUiData(
    val participatedCompetitions: List<ParticipatedCompetitionInfo>,
    val regulationType: RegulationType
)
{
    /**
     * True only when there is at least one competition that has not ended and the regulation is
     * not spot-only. For example, two competitions that have both ended give false, and so does an
     * empty list.
     */
    val isShow: Boolean
        get() = participatedCompetitions.isNotEmpty() && !participatedCompetitions.all { it.isEnded }
                && !regulationType.isSpotOnlyRegulation()

    companion object {

        fun fromVO(vo: LeaderBoardVO, regulationType: RegulationType): LeaderBoardUiData {
            return LeaderBoardUiData(
                participatedCompetitions = vo.participatedCompetitions.map { competition ->
                    val pnlStatus = competition.pnl.pnlStatus()
                    // The PnL text is the sign taken from pnlStatus followed by the USDT amount. A
                    // zero volume is shown as a plain "0" instead of going through toVolumeString.
                    ParticipatedCompetitionInfo(
                        title = competition.competitionTitle,
                        rankBy = competition.rankBy,
                        startTime = competition.competitionStartTime,
                        endTime = competition.competitionEndTime,
                        rankingText = when {
                            // The branches are checked in order: a rank of zero or below gives
                            // "N/A", and ranks 1 to 3 keep their fixed labels even when
                            // isBiggestLoser is set. So a rank of 3 flagged as biggest loser still
                            // shows "3rd". "Biggest Loser" appears only for ranks above 3 when the
                            // competition is ranked by PNL.
                            competition.ranking <= 0 -> "N/A"
                            competition.ranking == 1 -> "1st"
                            competition.ranking == 2 -> "2nd"
                            competition.ranking == 3 -> "3rd"
                            competition.isBiggestLoser && competition.rankBy == TradingCompetitionRankBy.PNL -> "Biggest Loser"
                            else -> competition.ranking.handleCommonRankUser()
                        },
                        pnlStatus = pnlStatus,
                        pnlText = "${pnlStatus.sign()}${competition.pnl.toUsdtAmountString(suffix = PrexNumberUnit.USDT)}",
                        volumeText = if (competition.volume.isZero()) "0" else competition.volume.toVolumeString(),
                        showViewRanksBtn = competition.competitionUrl.isNotEmpty(),
                        competitionUrl = competition.competitionUrl,
                        lastUpdateTime = competition.lastUpdatedTime
                    )
                },
                regulationType = regulationType
            )
        }

        /**
         * Every rank that reaches here gets its ordinal suffix, formatted with 0 decimal places.
         */
        private fun Int.handleCommonRankUser(): String {
            // The suffix is the project's ordinal one; the number keeps its comma grouping.
            return "${this.toPrexNumber().toString(0, useComma = true)}${getOrdinal(this).removePrefix("$this")}"
        }

        fun empty(): LeaderBoardUiData {
            // With an empty list, isShow is false whatever the regulation type.
            return LeaderBoardUiData(participatedCompetitions = emptyList(), regulationType = RegulationType.NO_REGULATION)
        }
    }
}
