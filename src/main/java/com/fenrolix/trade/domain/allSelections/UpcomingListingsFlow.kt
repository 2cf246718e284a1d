/*
 * Fetches the upcoming listings and always emits exactly one response action holding the listing
 * with the earliest listing date.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.upcomingListingsFlow(symbolRepository: SymbolRepository) {
    // For an empty list minByOrNull gives null, so UpcomingListingVO.empty() is sent instead; on
    // tied dates the first listing in the list wins.
    val upcoming = symbolRepository.getUpcomingListings().minByOrNull { it.listingDate }
        ?: UpcomingListingVO.empty()
    emit(ResponseAllSelectionsUpcomingListingAction(upcoming))
}
