/*
 * Cold flow wrapper: each collect call collects upstream afresh, routing every value through
 * PlaceholderFilterCollector before it reaches the caller's collector.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.trade.entities.TradeHomePageVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaceholderFilterFlow(
	private val upstream: Flow<TradeHomePageVO>
) : Flow<TradeHomePageVO> {
	override suspend fun collect(collector: FlowCollector<TradeHomePageVO>) {
		upstream.collect(PlaceholderFilterCollector(collector))
	}
}
