/*
 * Dispatches a TradeHomeListingSuccessAction to the view model for each SpotVO it receives,
 * pairing the symbol name with the selected product-type tab.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.trade.domain.home.TradeHomeListingSuccessAction
import kotlinx.coroutines.flow.FlowCollector

internal class SpotListingCollector(
    private val viewModel: TradeHomeViewModel
): FlowCollector<SpotVO> {
    override suspend fun emit(value: SpotVO) {
        // The tab comes from voFlow's current value at each emit, not when the collector is built.
        viewModel.dispatch(
            TradeHomeListingSuccessAction(
                value.symbolName,
                viewModel.dataProvider.voFlow.value.selectedProductTypeTab
            )
        )
    }
}
