package com.fenrolix.challenge.presentation.tradingCompetition.card

/**
 * Trading Competition is one of these statuses below.
 * Card shows differently according to this status.
 */
enum class DisplayStatus {
    Open,
    RegisteredNotOngoing,
    Ongoing,
    EntryClosed,
    Closed,
    /**
     * None gets no tint, no link and no button action.
     */
    None
}
