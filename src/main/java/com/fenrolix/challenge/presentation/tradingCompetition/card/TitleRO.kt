/*
 * Holds the two strings the Title composable shows, built by titleRO().
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

data class TitleRO(
    val title: String,
    val subtitle: String,
)
