/*
 * Derives a competition's display state from its registration status, its competition status and
 * whether the user participated.
 */
@file:JvmName("EventDisplayStatusKt")

package com.fenrolix.android.entities.challenge

/**
 * Branches are tried in order and the first match wins; CANCELED and UNKNOWN have an order at or
 * above FINISHED, so they count as finished. Example: participated, competition UPCOMING,
 * registration FINISHED falls through every branch to NONE.
 */
fun TradingCompetitionVO.eventDisplayStatus(): EventDisplayStatus = when {
    registrationStatus.order < EventStatus.FINISHED.order && competitionStatus.order < EventStatus.FINISHED.order && !isParticipated -> EventDisplayStatus.OPEN
    competitionStatus == EventStatus.UPCOMING && registrationStatus == EventStatus.ONGOING && isParticipated -> EventDisplayStatus.REGISTERED_NOT_ONGOING
    competitionStatus == EventStatus.ONGOING && isParticipated -> EventDisplayStatus.ONGOING
    registrationStatus.order >= EventStatus.FINISHED.order && competitionStatus.order < EventStatus.FINISHED.order && !isParticipated -> EventDisplayStatus.ENTRY_CLOSED
    competitionStatus.order >= EventStatus.FINISHED.order -> EventDisplayStatus.CLOSED
    else -> EventDisplayStatus.NONE
}
