/*
 * Maps a competition's participation flag and its registration and competition statuses to one
 * DisplayStatus. The when cases are tried in order, so the first match wins, and combinations no
 * case matches give None.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

import com.fenrolix.android.entities.challenge.EventStatus
import com.fenrolix.android.entities.challenge.TradingCompetitionVO

fun TradingCompetitionVO.displayStatus(): DisplayStatus {
    return when {
        !isParticipated && !isFinished(registrationStatus) && !isFinished(competitionStatus) -> DisplayStatus.Open

        isParticipated && isUpcoming(competitionStatus) && isOngoing(registrationStatus) -> DisplayStatus.RegisteredNotOngoing

        // A participant in an ongoing competition gets Ongoing, whatever the registration status.
        isParticipated && isOngoing(competitionStatus) -> DisplayStatus.Ongoing

        !isParticipated && isFinished(registrationStatus) && !isFinished(competitionStatus) -> DisplayStatus.EntryClosed

        isFinished(competitionStatus) -> DisplayStatus.Closed

        else -> DisplayStatus.None
    }
}

/**
 * Compares by order, so any status ranked at or after FINISHED counts as finished.
 */
private fun isFinished(status: EventStatus) = status.order >= EventStatus.FINISHED.order
private fun isUpcoming(status: EventStatus) = status == EventStatus.UPCOMING
private fun isOngoing(status: EventStatus) = status == EventStatus.ONGOING
