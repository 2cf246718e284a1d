/*
 * Holds an auction's end and prize-reveal times as ready-to-show strings, and empty has both
 * blank.
 */
package com.fenrolix.challenge.presentation.sparksAuction

data class AuctionDetailsRO(
  val endTime: String,
  val prizeRevealTime: String
) {
  companion object {
    val empty = AuctionDetailsRO(
      endTime = "",
      prizeRevealTime = "",
    )
  }
}
