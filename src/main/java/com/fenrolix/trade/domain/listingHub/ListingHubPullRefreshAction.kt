/*
 * Carries banner text; ListingHubReducer returns the state unchanged on it.
 */
package com.fenrolix.trade.domain.listingHub

data class ListingHubPullRefreshAction(
    val bannerText: String
): ListingHubAction()
