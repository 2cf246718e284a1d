/*
 * Narrows the shared action stream to a typed stream of rank actions, so a rank handler receives
 * them without casting.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the rank actions of the upstream flow.
internal class ShowMyTCRankFilterFlow(
    private val flow: Flow<Action>,
): Flow<ListingHubShowMyTCRankAction> {
    override suspend fun collect(collector: FlowCollector<ListingHubShowMyTCRankAction>) {
        flow.collect {
            // Non-matching actions are dropped without being emitted.
            if (it is ListingHubShowMyTCRankAction) {
                collector.emit(it)
            }
        }
    }
}
