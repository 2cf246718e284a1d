/*
 * Loads upcoming listings from the symbol repository and emits them as a single response action,
 * earliest listing date first.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitUpcomingListings(
    symbolRepository: SymbolRepository,
) {
    // The sort is stable, so listings that share a date keep the repository's order.
    val sorted = symbolRepository.getUpcomingListings()
        .sortedBy { it.listingDate }
    emit(ResponseTradeHomeUpcomingListingAction(sorted))
}
