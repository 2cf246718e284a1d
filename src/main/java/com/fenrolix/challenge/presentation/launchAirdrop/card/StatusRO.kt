/*
 * Holds the precomputed period text and DisplayStatus that Status renders.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

data class StatusRO(
    val period: String,
    val displayStatus: DisplayStatus,
)
