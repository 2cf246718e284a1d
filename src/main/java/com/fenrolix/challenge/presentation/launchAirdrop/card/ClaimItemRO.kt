/*
 * One claim window on the card: its status, start instant and end instant.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

import kotlinx.datetime.Instant

data class ClaimItemRO(
  val status: ClaimStatus,
  val startTime: Instant,
  val endTime: Instant,
)
