/*
 * The three states a claim item can be in on the card.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

enum class ClaimStatus {
  Collected,
  NotCollectedYet,
  CannotCollect,
}
