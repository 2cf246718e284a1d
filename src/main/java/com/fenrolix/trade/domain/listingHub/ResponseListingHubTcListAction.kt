/*
 * Wraps one TradingCompetitionsVO result as a ListingHubAction for the listing hub.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.challenge.TradingCompetitionsVO

data class ResponseListingHubTcListAction(
    val competitionVO: TradingCompetitionsVO
): ListingHubAction()
