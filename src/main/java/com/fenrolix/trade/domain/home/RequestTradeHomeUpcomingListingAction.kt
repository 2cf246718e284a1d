/*
 * Internal TradeHomeAction singleton with no payload; one instance serves every reference.
 */
package com.fenrolix.trade.domain.home

internal data object RequestTradeHomeUpcomingListingAction: TradeHomeAction()
