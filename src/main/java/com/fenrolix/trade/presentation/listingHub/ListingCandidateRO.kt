/*
 * Display model for one candidate row. showPlaceholder defaults to true whenever symbol is empty,
 * so the all-blank empty instance shows a placeholder.
 */
package com.fenrolix.trade.presentation.listingHub

import kotlin.time.Duration

data class ListingCandidateRO(
   val symbol: String,
   val icon: String,
   val displayName: String,
   val displayShortName: String,
   val maxLeverage: String,
   val remainingTime: Duration,
   val showPlaceholder: Boolean = symbol.isEmpty()
) {
   companion object {
      val empty = ListingCandidateRO("", "", "", "", "", Duration.ZERO)
   }
}
