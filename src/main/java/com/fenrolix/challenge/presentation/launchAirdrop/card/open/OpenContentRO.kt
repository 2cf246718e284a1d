/*
 * Carries the values for an open launch-airdrop card, already formatted as strings, alongside its
 * status and the reqBalanceFilled flag.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.open

import com.fenrolix.challenge.presentation.launchAirdrop.card.LaunchAirdropRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.StatusRO

data class OpenContentRO(
  override val statusRO: StatusRO,
  val icon: String,
  val displayShortName: String,
  val maxRewardAmount: String,
  val reqBalanceInUsdt: String,
  val reqBalanceFilled: Boolean
) : LaunchAirdropRO
