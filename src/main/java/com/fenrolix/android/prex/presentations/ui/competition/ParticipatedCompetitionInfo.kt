/*
 * Holds the display data for a competition the user has joined, plus flags for where it stands in
 * time. The status flags are computed once, from the clock when an instance is built, so a kept
 * instance never moves from upcoming to in progress by itself; a new instance is needed. The
 * formatted strings are getters and are formatted again on each read.
 */
package com.fenrolix.android.prex.presentations.ui.competition

import com.fenrolix.android.entities.challenge.TradingCompetitionRankBy
import com.fenrolix.android.kotlinUtils.datetime.formatAsDisplayEventDate
import com.fenrolix.android.kotlinUtils.datetime.isToday
import com.fenrolix.core.ext.PnlStatus
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class ParticipatedCompetitionInfo(
    val title: String,
    val rankBy: TradingCompetitionRankBy,
    val startTime: Instant,
    val endTime: Instant,
    val rankingText: String,
    val pnlStatus: PnlStatus,
    val pnlText: String,
    val volumeText: String,
    val showViewRanksBtn: Boolean,
    val competitionUrl: String,
    val lastUpdateTime: Instant
) {
    val isStartDay = startTime.isToday()
    /**
     * The comparison is inclusive, so the start instant itself already counts as started.
     */
    val isStarted = Clock.System.now() >= startTime
    val isEnded = Clock.System.now() >= endTime
    /**
     * For empty(), start and end are both in the distant past, so isStarted and isEnded are true
     * and both this flag and isInProgress are false.
     */
    val isUpcoming = !isStarted && !isEnded
    val isInProgress = isStarted && !isEnded

    val formattedStartDateTime: String get() {
        return startTime.formatAsDisplayEventDate()
    }

    val formattedLastUpdateTime: String get() {
        return lastUpdateTime.formatAsDisplayEventDate()
    }

    companion object {
        /**
         * All text is blank and all times are the distant past.
         */
        fun empty() = ParticipatedCompetitionInfo(
            title = "",
            rankBy = TradingCompetitionRankBy.UNKNOWN,
            startTime = Instant.DISTANT_PAST,
            endTime = Instant.DISTANT_PAST,
            rankingText = "",
            pnlStatus = PnlStatus.ZERO,
            pnlText = "",
            volumeText = "",
            showViewRanksBtn = false,
            competitionUrl = "",
            lastUpdateTime = Instant.DISTANT_PAST
        )
    }
}
