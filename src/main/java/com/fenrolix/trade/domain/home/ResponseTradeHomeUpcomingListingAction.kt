/*
 * Wraps the upcoming listings as a single action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.symbol.UpcomingListingVO

/**
 * The list may be empty, since the type sets no minimum.
 */
internal data class ResponseTradeHomeUpcomingListingAction(
    val upcomingListings: List<UpcomingListingVO>
) : TradeHomeAction()
