/*
 * Connects the store's state stream to banner rendering: extract each AppState's BannerStates,
 * skip back-to-back duplicates, render the rest.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal class TradeHomeBannerStateRenderer (private val viewModel: BaseViewModel) {

    /**
     * Suspends for as long as stateEmitter keeps emitting; banners b, b, c render as b, c.
     */
    suspend fun collectStates(){
        // Renders every distinct BannerState found among the store's states.
        viewModel.store.stateEmitter
            .flatMapMerge(transform = BannerStateFlowMapper())
            .distinctUntilChanged(BannerStateComparator)
            .collect(BannerStateCollector(viewModel))
    }
}
