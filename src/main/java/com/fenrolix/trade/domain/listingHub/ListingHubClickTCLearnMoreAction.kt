/*
 * Action wrapping the TradingCompetitionVO tied to a learn-more click.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.challenge.TradingCompetitionVO

data class ListingHubClickTCLearnMoreAction(
    val vo: TradingCompetitionVO,
): ListingHubAction()
