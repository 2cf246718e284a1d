/*
 * Mapping step of TradeHomeRoFlow: converts every page value with TradeHomeRO.create and emits the
 * result downstream, one output per input.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.presentation.home.TradeHomeRO
import kotlinx.coroutines.flow.FlowCollector

class TradeHomeRoCollector(
    private val collector: FlowCollector<TradeHomeRO>
) : FlowCollector<TradeHomePageVO> {
    override suspend fun emit(value: TradeHomePageVO) {
        collector.emit(TradeHomeRO.create(value))
    }
}
