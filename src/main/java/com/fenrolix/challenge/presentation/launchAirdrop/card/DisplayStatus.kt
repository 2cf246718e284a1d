/*
 * Card-level event states, mapped one-to-one from LaunchAirdropEventStatus by displayStatus().
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

enum class DisplayStatus {
  Open,
  Ongoing,
  Pending,
  Closed,
  None,
}
