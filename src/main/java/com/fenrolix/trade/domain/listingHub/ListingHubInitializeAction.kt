/*
 * Parameterless singleton action; data object makes equality and toString name-based.
 */
package com.fenrolix.trade.domain.listingHub

data object ListingHubInitializeAction: ListingHubAction()
