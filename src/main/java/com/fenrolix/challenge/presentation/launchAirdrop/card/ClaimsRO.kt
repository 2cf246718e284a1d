/*
 * Claim items for a card; empty is a shared instance with no items.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

data class ClaimsRO(
  val items: List<ClaimItemRO>,
) {
  companion object {
    val empty = ClaimsRO(items = listOf())
  }
}
