/*
 * A plain holder pairing a preformatted period string with its DisplayStatus.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

data class StatusRO(
    val period: String,
    val displayStatus: DisplayStatus,
)
