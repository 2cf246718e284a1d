/*
 * Render state for a closed airdrop card the user joined, pairing the shared status with the
 * position details in PositionInfoRO.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import androidx.compose.runtime.Immutable
import com.fenrolix.challenge.presentation.launchAirdrop.card.LaunchAirdropRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.StatusRO

@Immutable
data class ParticipatedContentRO(
  override val statusRO: StatusRO,
  val positionInfoRO: PositionInfoRO
) : LaunchAirdropRO
