/*
 * Builds the upcoming-listing pipeline: UpcomingListingFlow keeps only upcoming-listing requests,
 * and each one is expanded by a single shared UpcomingListingHandler.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class UpcomingListingTransformer(symbolRepository: SymbolRepository) : (Flow<Action>) -> Flow<Action> {
    private val upcomingListingHandler = UpcomingListingHandler(symbolRepository)

    override fun invoke(upstream: Flow<Action>): Flow<Action> {
        // flatMapMerge collects the per-request flows concurrently, so repeated requests can fetch
        // in parallel and their results may interleave.
        return UpcomingListingFlow(
            upstream = upstream,
        ).flatMapMerge { action -> upcomingListingHandler(action) }
    }
}
