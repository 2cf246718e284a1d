package com.fenrolix.challenge.presentation.launchAirdrop.card

/**
 * Common interface of the airdrop card contents.
 */
interface LaunchAirdropRO {
  /**
   * Every card content carries a status block, whatever its event status.
   */
  val statusRO: StatusRO
}
