/*
 * Position states shown on the airdrop card, mapped one-to-one from LaunchAirdropPositionStatus.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

enum class AirdropPositionStatus {
  Open,
  Closed,
  Liquidated,
  None,
}
