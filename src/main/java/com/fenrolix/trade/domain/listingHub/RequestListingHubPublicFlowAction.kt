/*
 * Request marker without data; ListingHubReducer returns the state unchanged.
 */
package com.fenrolix.trade.domain.listingHub

data object RequestListingHubPublicFlowAction: ListingHubAction()
