/*
 * Connects the store's state stream to app-version rendering: each AppState is expanded into its
 * AppVersionStates, consecutive equal ones are dropped, and the rest are rendered.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal class TradeHomeAppVersionStateRenderer (private val viewModel: BaseViewModel) {

    /**
     * Suspends until stateEmitter completes or the caller is cancelled; for incoming versions v1,
     * v1, v2 only v1 and v2 reach render.
     */
    suspend fun collectStates(){
        // Renders every distinct AppVersionState found among the store's states.
        viewModel.store.stateEmitter
            .flatMapMerge(transform = AppVersionStateFlowMapper())
            .distinctUntilChanged(AppVersionStateComparator)
            .collect(AppVersionStateCollector(viewModel))
    }
}
