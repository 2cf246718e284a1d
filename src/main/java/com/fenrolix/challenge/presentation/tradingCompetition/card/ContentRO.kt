/*
 * Holds the display data that Content reads to draw one card.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

data class ContentRO(
    val statusRO: StatusRO,
    val titleRO: TitleRO,
    val hostName: String?,
    val isInfluencerCompetition: Boolean
)
