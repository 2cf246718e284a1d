/*
 * Carries a card count; ListingHubReducer leaves the state unchanged for it.
 */
package com.fenrolix.trade.domain.listingHub

data class ListingHubSwipeTCCardAction(
    val cardSize: Int
): ListingHubAction()
