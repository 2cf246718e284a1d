/*
 * Stateless singleton ListingHubState; data object gives it a readable toString.
 */
package com.fenrolix.trade.domain.listingHub

data object ListingHubInitState: ListingHubState()
