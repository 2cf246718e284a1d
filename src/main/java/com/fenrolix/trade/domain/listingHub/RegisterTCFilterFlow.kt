/*
 * Narrows the shared action stream to a typed stream of register actions; each collect collects
 * the upstream again.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the register actions of the upstream flow.
internal class RegisterTCFilterFlow(
    private val flow: Flow<Action>,
): Flow<ListingHubRegisterTCAction> {
    override suspend fun collect(collector: FlowCollector<ListingHubRegisterTCAction>) {
        flow.collect {
            // The smart cast from this check lets the action be emitted as the narrower type
            // without a cast.
            if (it is ListingHubRegisterTCAction) {
                collector.emit(it)
            }
        }
    }
}
