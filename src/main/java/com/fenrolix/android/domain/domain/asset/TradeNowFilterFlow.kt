/*
 * Each collect re-collects upstream through a fresh TradeNowFilterCollector, so the flow stays
 * cold and is filtered anew every time.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TradeNowFilterFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(TradeNowFilterCollector(collector))
    }
}
