/*
 * Connects the store's state stream to auth rendering through the auth mapper, comparator and
 * collector, in that order.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal class TradeHomeAuthStateRenderer (private val viewModel: BaseViewModel) {

    /**
     * flatMapMerge collects inner flows concurrently, so auth states from different emissions may
     * interleave; consecutive equal ones render once.
     */
    suspend fun collectStates(){
        // Renders every distinct AuthState found among the store's states.
        viewModel.store.stateEmitter
            .flatMapMerge(transform = AuthStateFlowMapper())
            .distinctUntilChanged(AuthStateComparator)
            .collect(AuthStateCollector(viewModel))
    }
}
