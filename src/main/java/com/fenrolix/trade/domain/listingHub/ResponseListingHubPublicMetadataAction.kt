/*
 * Carries a one-shot metadata snapshot for the listing hub: instruments keyed by string, plus
 * lists of upcoming listings and launch airdrops.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO

data class ResponseListingHubPublicMetadataAction(
    val instruments: Map<String, InstrumentVO>,
    val upcomingListings: List<UpcomingListingVO>,
    val launchAirdrops: List<LaunchAirdropsVO.LaunchAirdropVO>,
): ListingHubAction()
