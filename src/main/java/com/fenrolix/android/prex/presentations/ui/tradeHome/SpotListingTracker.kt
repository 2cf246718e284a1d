/*
 * Sends each non-empty SpotVO from the latest page's newlyListedSpot flow to SpotListingCollector,
 * which dispatches a listing action.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.trade.entities.TradeHomePageVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class SpotListingTracker(
    private val pageFlow: Flow<TradeHomePageVO>,
    private val viewModel: TradeHomeViewModel,
) {
    suspend fun track() {
        // transformLatest cancels collection of the previous page's flow when a new page arrives,
        // so only the newest page's listings reach the view model.
        val flow = pageFlow.transformLatest {
            emitAll(it.newlyListedSpot)
        }
        
        val nonEmptyFlow = SpotNonEmptyFlow(flow)

        nonEmptyFlow.collect(SpotListingCollector(viewModel))
    }
}
