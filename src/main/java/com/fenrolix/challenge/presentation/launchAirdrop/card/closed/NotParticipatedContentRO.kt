/*
 * Immutable render state for a closed airdrop card the user did not join, with every display value
 * held as a string.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import androidx.compose.runtime.Immutable
import com.fenrolix.challenge.presentation.launchAirdrop.card.LaunchAirdropRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.StatusRO

@Immutable
data class NotParticipatedContentRO(
  override val statusRO: StatusRO,
  val icon: String,
  val displayShortName: String,
  val maxRewardAmount: String,
  val reqBalanceInUsdt: String
) : LaunchAirdropRO
