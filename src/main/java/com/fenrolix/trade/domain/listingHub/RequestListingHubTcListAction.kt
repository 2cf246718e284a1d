/*
 * Field-less ListingHubAction singleton; as a data object, it gets equality and a readable
 * toString.
 */
package com.fenrolix.trade.domain.listingHub

data object RequestListingHubTcListAction: ListingHubAction()
