/*
 * Terminal collector that forwards nothing; it logs, under the Trade tag, whether each map is
 * empty, and its fixed true text fits input passed through PlaceholderFilterFlow.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal object PlaceholderLogCollector : FlowCollector<TradeHomePageVO> {
	override suspend fun emit(value: TradeHomePageVO) {
		val isPSwapEmpty = value.pSwapMap.isEmpty()
		val isInstrumentEmpty = value.instrumentMap.isEmpty()

		PrexLog.i(
			"Trade", "showPlaceHolder state = true\nisPSwapEmpty: $isPSwapEmpty\nisInstrumentEmpty: $isInstrumentEmpty", "PA-956",
		)
	}
}
