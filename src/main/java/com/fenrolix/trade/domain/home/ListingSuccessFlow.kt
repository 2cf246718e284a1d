/*
 * Filters an action stream to TradeHomeListingSuccessAction only, re-emitting each match unchanged
 * and in order while silently dropping every other action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingSuccessFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect {
            if (it is TradeHomeListingSuccessAction) {
                collector.emit(it)
            }
        }
    }
}
