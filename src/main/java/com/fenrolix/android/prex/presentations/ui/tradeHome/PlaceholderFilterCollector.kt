/*
 * Forwards a page value only when pSwapMap or instrumentMap is empty; if both hold entries, the
 * value is silently dropped.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.trade.entities.TradeHomePageVO
import kotlinx.coroutines.flow.FlowCollector

class PlaceholderFilterCollector(
	private val collector: FlowCollector<TradeHomePageVO>
) : FlowCollector<TradeHomePageVO> {
	override suspend fun emit(value: TradeHomePageVO) {
		if (value.pSwapMap.isEmpty() || value.instrumentMap.isEmpty()) {
			collector.emit(value)
		}
	}
}
