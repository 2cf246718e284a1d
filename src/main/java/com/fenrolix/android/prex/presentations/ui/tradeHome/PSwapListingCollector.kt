/*
 * Dispatches a TradeHomeListingSuccessAction to the view model for each PSwapVO it receives,
 * pairing the symbol name with the selected product-type tab.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.trade.domain.home.TradeHomeListingSuccessAction
import kotlinx.coroutines.flow.FlowCollector

internal class PSwapListingCollector(
    private val viewModel: TradeHomeViewModel
): FlowCollector<PSwapVO> {
    override suspend fun emit(value: PSwapVO) {
        // The tab comes from voFlow's current value at each emit, not when the collector is built.
        viewModel.dispatch(
            TradeHomeListingSuccessAction(
                value.symbolName,
                viewModel.dataProvider.voFlow.value.selectedProductTypeTab
            )
        )
    }
}
