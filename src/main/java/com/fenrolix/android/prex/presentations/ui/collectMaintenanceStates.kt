/*
 * Suspends while the store's emitter is collected, turning each AppState into its maintenance
 * states and rendering them.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal suspend fun collectMaintenanceStates(viewModel: BaseViewModel) {
    // flatMapMerge gives no ordering across AppStates, and distinctUntilChanged compares each item
    // only with the one just before it.
    viewModel.store.stateEmitter
        .flatMapMerge { maintenanceStateFlow(it) }
        .distinctUntilChanged(areEquivalent = MaintenanceStateEquality)
        .collect(MaintenanceStateRenderCollector(viewModel = viewModel))
}
