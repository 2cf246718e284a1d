/*
 * Cold flow adapter turning a TradeHomePageVO stream into TradeHomeRO values; each collect starts
 * a new upstream collection through TradeHomeRoCollector, so conversion work repeats per
 * collector.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.presentation.home.TradeHomeRO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TradeHomeRoFlow(
    private val upstream: Flow<TradeHomePageVO>
) : Flow<TradeHomeRO>{
    override suspend fun collect(collector: FlowCollector<TradeHomeRO>) {
        upstream.collect(TradeHomeRoCollector(collector))
    }
}
