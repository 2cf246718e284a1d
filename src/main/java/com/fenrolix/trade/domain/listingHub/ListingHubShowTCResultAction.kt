/*
 * Wraps a TradingCompetitionVO; ListingHubReducer passes the state through unchanged.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.challenge.TradingCompetitionVO

data class ListingHubShowTCResultAction(
    val vo: TradingCompetitionVO
) : ListingHubAction()
