/*
 * Describes one listing for a banner, including how much time remains.
 */
package com.fenrolix.trade.presentation.component.listing

import kotlin.time.Duration

data class ListingBannerRO(
  val symbol: String,
  val icon: String,
  val displayName: String,
  val displayShortName: String,
  val remainingTime: Duration
) {
  /**
   * Computed once when the instance is built from symbol, and recomputed for each copy.
   */
  val isEmpty = symbol.isEmpty()

  companion object {
    val empty = ListingBannerRO("", "", "", "", Duration.INFINITE)
  }
}
