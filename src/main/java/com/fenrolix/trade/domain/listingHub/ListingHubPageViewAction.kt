/*
 * Carries upcoming symbol data; ListingHubReducer leaves the state unchanged for it.
 */
package com.fenrolix.trade.domain.listingHub

data class ListingHubPageViewAction(
    val upcomingSymbol: String,
    val upcomingText: String,
    val upcomingSymbolList: List<String>
): ListingHubAction()
